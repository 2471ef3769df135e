/*
 * Runtime-retained annotation, readable by reflection, naming an encoding that defaults to binary.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 编码注解
 *
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EncodingAnnotation {
    String encoding() default "binary";
}
