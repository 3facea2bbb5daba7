package app.ui.base;

import android.util.Log;

import cd.y_2;

import data.ErrorResponse;

import hb.n_2;

import kc.i0_2;

import n8.j_2;
import n8.u_2;

import sb.l_2;

/**
 * Only a successful response resumes the continuation. Every other outcome goes to onFailure, and
 * the continuation is not resumed.
 */
public final class RetrofitCallback implements cd.d_2<Object> {
    public final l_2<Throwable, n_2> onFailure;
    public final kb.d_2<Object> continuation;
    public final Class<Object> responseType;

    public RetrofitCallback(l_2<? super Throwable, n_2> onFailure, kb.d_2<Object> continuation, Class<Object> responseType) {
        this.onFailure = (l_2<Throwable, n_2>) onFailure;
        this.continuation = continuation;
        this.responseType = responseType;
    }

    @Override
    public void a(cd.b_2<Object> call, Throwable t) {
        onFailure.invoke(t);
    }

    @Override
    public void b(cd.b_2<Object> call, y_2<Object> response) {
        if (response.a()) {
            kb.d_2<Object> continuation = this.continuation;
            Object body = response.b;
            continuation.resumeWith(body);
        } else {
            // onFailure runs before the error body is read, so the parse below cannot change the
            // outcome.
            onFailure.invoke(SafeCallViewModel.ApiErrorException.API_ERROR);
            try {
                j_2 gson = new j_2();
                i0_2 errorBody = response.c;
                // The error body is parsed as responseType and only logged when it is an
                // ErrorResponse. Any parse exception is dropped.
                if (gson.d(u_2.b(errorBody == null ? null : errorBody.string()), responseType) instanceof ErrorResponse) {
                    Log.e("TAG", "onResponse: ");
                }
            } catch (Exception e) {}
        }
    }
}
