/*
 * Keeps ad templates in three places: a map by id, a synchronized set of known ids, and the SDK
 * database's template_diff_new table. save and delete update all three, and the map is touched
 * only under lock.
 */
package app.holder

import tmplsdk.TemplateSdk
import tmplmodel.TemplateInfo
import java.util.Collections

/** The stored ad templates: a cache by id in front of the template database's table. */
class TemplateStore private constructor() {
    @JvmField
    val lock = Any()

    @JvmField
    val templates = HashMap<String?, TemplateInfo>()

    @JvmField
    val ids: MutableSet<String?> = Collections.synchronizedSet(HashSet<String?>())

    fun save(template: TemplateInfo) {
        synchronized(lock) { templates[template.id] = template }
        ids.add(template.id)
        // With no database open, the template is kept only in memory.
        val database = TemplateSdk.instance.database ?: return
        database.execSQL(
            "replace into template_diff_new (rit, id, md5, url, data, version, update_time) values (?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any?>(template.rit, template.id, template.md5, template.url, template.data, template.version, template.updateTime)
        )
    }

    fun delete(removed: Set<String?>) {
        val database = TemplateSdk.instance.database
        // Each id leaves the map, the set and the table; without a database only memory changes.
        for (id in removed) {
            synchronized(lock) { templates.remove(id) }
            ids.remove(id)
            database?.delete("template_diff_new", "id=?", arrayOf(id))
        }
    }

    companion object {
        private val store = TemplateStore()

        @JvmStatic
        fun getInstance(): TemplateStore = store
    }
}
