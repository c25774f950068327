// Stand-in for Kotlin's ClassReference (renamed kotlin.jvm.internal.e_2); Java, as Kotlin may not declare kotlin.*.
package kotlin.jvm.internal;

public final class e_2 {
    public final Class<?> jClass;

    public e_2(Class<?> jClass) {
        this.jClass = jClass;
    }

    /** KClass.isInstance. */
    public boolean d(Object value) {
        return jClass.isInstance(value);
    }
}
