package adapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Call adapter factory of the app's Retrofit instances. The services are suspend functions that
 * return their response bodies directly, so no return type needs adapting here: every type is left
 * to Retrofit's built-in adapters (null means "not handled by this factory").
 */
public final class ApiCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return null;
    }
}
