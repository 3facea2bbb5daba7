/*
 * Bridges a Retrofit call to a coroutine continuation. A successful response resumes the
 * continuation with its body, while a network failure or a non-2xx response goes to the onFailure
 * function. For an error response it also tries to parse the error body as responseType and logs
 * when the result is an ErrorResponse; any parse error is ignored.
 */
package app.ui.base;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import data.ErrorResponse;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.functions.Function1;

public final class RetrofitCallback implements Callback<Object> {
    public final Function1<Throwable, Unit> onFailure;
    public final Continuation<Object> continuation;
    public final Class<Object> responseType;

    public RetrofitCallback(Function1<? super Throwable, Unit> onFailure, Continuation<Object> continuation, Class<Object> responseType) {
        this.onFailure = (Function1<Throwable, Unit>) onFailure;
        this.continuation = continuation;
        this.responseType = responseType;
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        onFailure.invoke(t);
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (response.isSuccessful()) {
            continuation.resumeWith(response.body());
        } else {
            // API_ERROR is one shared instance, so the failure handler learns only that an HTTP
            // error happened, not its status or body.
            onFailure.invoke(SafeCallViewModel.ApiErrorException.API_ERROR);
            try {
                Gson gson = new Gson();
                ResponseBody errorBody = response.errorBody();
                // errorBody.string() consumes the stream, so the error body can be read only once.
                // A null body passes null to the parser, which throws, and the catch below
                // swallows it.
                if (gson.fromJson(JsonParser.parseString(errorBody == null ? null : errorBody.string()), responseType) instanceof ErrorResponse) {
                    Log.e("TAG", "onResponse: ");
                }
            } catch (Exception e) {}
        }
    }
}
