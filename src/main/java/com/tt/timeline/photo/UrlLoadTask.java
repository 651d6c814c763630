package com.tt.timeline.photo;

import android.os.AsyncTask;

import com.tt.timeline.http.HttpFetcher;
import com.tt.timeline.http.HttpResult;

import java.util.Arrays;

/**
 * Fetches the body of a URL off the UI thread
 * and forwards the outcome to a {@link LoadCallback}.
 */
public class UrlLoadTask extends AsyncTask {

    private LoadCallback callback;

    public UrlLoadTask(LoadCallback callback) {
        this.callback = callback;
    }

    /**
     * Only the first param is used; extra params are ignored. A null or empty array fails before
     * any network call is made.
     */
    protected HttpResult fetch(String... params) {
        if (params == null || params.length == 0) {
            throw new IllegalArgumentException("url can not be null or empty");
        }
        String url = params[0];
        return HttpFetcher.fetch(url);
    }

    protected void deliver(HttpResult result) {
        // Any status other than 200, including other 2xx codes, is reported as an error carrying
        // that status code.
        if (result.statusCode != 200) {
            if (callback != null) {
                callback.onError(result.statusCode);
            }
        } else if (callback != null) {
            callback.onSuccess(result.body);
        }
    }

    @Override
    protected Object doInBackground(Object... args) {
        // The raw varargs array is an Object[], so its elements are copied into a String[];
        // passing non-String arguments to execute fails here on the background thread.
        return fetch(Arrays.copyOf(args, args.length, String[].class));
    }

    @Override
    protected void onPostExecute(Object result) {
        deliver((HttpResult)result);
    }
}
