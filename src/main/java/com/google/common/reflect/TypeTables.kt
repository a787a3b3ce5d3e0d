package com.google.common.reflect

import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.util.Arrays

/** A table of type-variable bindings, resolved through a Guava TypeResolver. */
open class f_2(@JvmField val resolver: TypeResolver = TypeResolver())

/** The key a type variable is looked up under: its declaration and name. */
data class g_2(private val declaration: GenericDeclaration, private val name: String) {
    constructor(typeVariable: TypeVariable<*>) : this(typeVariable.genericDeclaration, typeVariable.name)
}

/** Resolves types against a table: b one type, c each of several. */
class j_2(private val table: f_2) {
    fun b(type: Type): Type = table.resolver.resolveType(type)

    fun c(types: Array<Type>): Array<Type> = Array(types.size) { b(types[it]) }
}

/** Whether type variables are compared by the platform's own equals (a), not by their key. */
object u_2 {
    @JvmField
    var a: Boolean = false
}

/** Makes type variables that no class declares. */
object y_2 {
    @JvmStatic
    fun <D : GenericDeclaration> e(declaration: D, name: String, bounds: Array<Type>): TypeVariable<D> =
        ArtificialTypeVariable(declaration, name, if (bounds.isEmpty()) arrayOf(Any::class.java) else bounds)
}

/** A type variable made from a declaration, a name and its bounds; equal by the three. */
class ArtificialTypeVariable<D : GenericDeclaration>(
    private val declaration: D,
    private val variableName: String,
    private val variableBounds: Array<Type>
) : TypeVariable<D> {
    override fun getBounds(): Array<Type> = variableBounds.clone()

    override fun getGenericDeclaration(): D = declaration

    override fun getName(): String = variableName

    override fun getAnnotatedBounds(): Array<java.lang.reflect.AnnotatedType> = emptyArray()

    override fun <T : Annotation?> getAnnotation(annotationClass: Class<T>): T? = null

    override fun getAnnotations(): Array<Annotation> = emptyArray()

    override fun getDeclaredAnnotations(): Array<Annotation> = emptyArray()

    override fun equals(other: Any?): Boolean =
        other is TypeVariable<*> && other.genericDeclaration == declaration && other.name == variableName &&
            (other !is ArtificialTypeVariable<*> || Arrays.equals(other.variableBounds, variableBounds))

    override fun hashCode(): Int = declaration.hashCode() xor variableName.hashCode()

    override fun toString(): String = variableName
}
