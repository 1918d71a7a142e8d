// Stand-in for ButterKnife's @OnLongClick (same in 6.1 and 8.2).
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD)
public @interface OnLongClick {
  int[] value() default { -1 };
}
