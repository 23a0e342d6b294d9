/*
 * Inflates a ViewBinding by reflection, choosing the binding type from the generic type arguments
 * of the given class's superclass. The two short overloads pass a parent, null by default, and
 * attachToRoot false to inflateBinding, which resolves the class with findBindingClass and calls
 * its static inflate method.
 */
package app.util3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class ViewBindingInflater {


    public static <Binding extends ViewBinding> Binding inflate(Class<?> viewClazz, LayoutInflater layoutInflater) {
        return inflateWithParent(viewClazz, layoutInflater, null);
    }

    public static <Binding extends ViewBinding> Binding inflateWithParent(Class<?> viewClazz, LayoutInflater layoutInflater, ViewGroup parent) {
        return inflateBinding(viewClazz, layoutInflater, parent, false);
    }


    @SuppressWarnings("unchecked")
    @NonNull
    public static <Binding extends ViewBinding> Binding inflateBinding(Class<?> viewClazz,
                                                               LayoutInflater layoutInflater, ViewGroup parent, boolean attachToRoot) {

        // When no type argument is a binding class, this stays null and the requireNonNull below
        // throws NullPointerException.
        Class<?> bindingClass = findBindingClass(viewClazz);
        ViewBinding binding = null;
        if (bindingClass != null) {
            try {
                // Looks up the static inflate(LayoutInflater, ViewGroup, boolean) method that
                // generated binding classes expose.
                Method method = bindingClass.getMethod("inflate",
                        LayoutInflater.class, ViewGroup.class, boolean.class);
                // The receiver is null because the method is static.
                binding = (ViewBinding) method.invoke(null,
                        layoutInflater, parent, attachToRoot);
            } catch (Exception e) {
                // Any reflection failure, including one thrown inside inflate, is rethrown
                // unchecked with the cause attached.
                throw new IllegalStateException("Cannot inflate " + bindingClass, e);
            }
        }
        return (Binding) Objects.requireNonNull(binding);
    }


    // The last generic type argument of the superclass that is a binding class wins.
    public static Class<?> findBindingClass(Class<?> viewClazz) {
        // A superclass without type arguments fails the cast with ClassCastException.
        Type[] types = Objects.requireNonNull((ParameterizedType) viewClazz.getGenericSuperclass())
                .getActualTypeArguments();

        Class<?> bindingClazz = null;
        for (Type type : types) {
            // Only plain Class arguments count; type variables and parameterized types are
            // skipped.
            if (type instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) type)) {
                bindingClazz = (Class<?>) type;
            }
        }
        return bindingClazz;
    }

}
