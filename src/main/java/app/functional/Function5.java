/*
 * Kotlin function type taking five Object arguments and returning an Object.
 */
package app.functional;

public interface Function5 extends kotlin.Function {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5);
}
