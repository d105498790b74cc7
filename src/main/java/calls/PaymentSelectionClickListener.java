package calls;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A Retrofit call whose raw OkHttp response is turned into the typed response by the call itself
 * (status check, body conversion).
 */
public abstract class PaymentSelectionClickListener<T> implements Call<T> {

    @Override
    public abstract PaymentSelectionClickListener<T> clone();

    public abstract Response<T> parseResponse(okhttp3.Response rawResponse) throws IOException;
}
