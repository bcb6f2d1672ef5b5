/*
 * Holds one ComposableLambda, created once at class initialisation from ComposableContent.content
 * with key -2030107120 and tracking turned off.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda contentLambda;

    static {
        contentLambda = ComposableLambdaKt.composableLambdaInstance(-2030107120, false, ComposableContent.content);
    }
}
