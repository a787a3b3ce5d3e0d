package tmplmodel

/** A stored ad template: rit and id, its md5, url, data and version, and when it was saved. */
class TemplateInfo {
    @JvmField var rit: String? = null
    @JvmField var id: String? = null
    @JvmField var md5: String? = null
    @JvmField var url: String? = null
    @JvmField var data: String? = null
    @JvmField var version: String? = null
    @JvmField var updateTime: Long = 0
}
