// Stands in for androidx.hilt.lifecycle's @ViewModelInject (not served): marks a view model's constructor;
// the committed *_AssistedFactory and *_HiltModule do the injection.
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface ViewModelInject {
}
