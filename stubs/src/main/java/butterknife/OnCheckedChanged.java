// Stand-in for ButterKnife's @OnCheckedChanged (same in 6.1 and 8.2).
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD)
public @interface OnCheckedChanged {
  int[] value() default { -1 };
}
