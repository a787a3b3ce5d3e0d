/*
 * Kotlin function type taking seven Object arguments and returning an Object.
 */
package app.functional;

public interface Function7 extends kotlin.Function {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7);
}
