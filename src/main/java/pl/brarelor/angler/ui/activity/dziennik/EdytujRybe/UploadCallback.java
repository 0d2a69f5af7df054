/*
 * Handles the server's answer to one image upload by writing straight into the activity's
 * package-visible fields. In single mode it dismisses the progress dialog, records the first
 * returned image once per canupload round and reopens the picker. In batch mode it records each
 * image and reopens the picker after the response that brings imgsmulti up to uploadSize. Error
 * statuses and empty answers go through onFailure, which ends in the activity's error toast.
 */
package pl.brarelor.angler.ui.activity.dziennik.EdytujRybe;

import android.os.Handler;
import android.support.annotation.NonNull;

import java.io.IOException;

import pl.brarelor.angler.api.pojo.response;
import pl.brarelor.angler.ui.activity.dziennik.DodajWyprawe.FullScreenImage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UploadCallback implements Callback<response> {
    final EdytujRybeActivity activity;

    UploadCallback(EdytujRybeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<response> call,
                           @NonNull Response<response> response) {
        // An error status has no body, and an answer without items has no image to record.
        if (response.body() == null || response.body().getItems().isEmpty()) {
            // Turns these into an IOException carrying the HTTP code, so they get the same cleanup
            // as network failures.
            onFailure(call, new IOException("No uploaded image, HTTP " + response.code()));
            return;
        }
        if (!activity.multi) {
            if (activity.pd != null && activity.pd.isShowing()) {
                activity.pd.dismiss();
                activity.pd = null;
            }

            // canupload is true only before the first image of a round is added, so a later answer
            // in the same round reopens the dialog without adding anything.
            if (activity.canupload) {
                activity.canupload = false;
                activity.imgsmulti.add(response.body().getItems().get(0).id);
                activity.images.add(new FullScreenImage(
                        response.body().getItems().get(0).image,
                        response.body().getItems().get(0).id, 0));
            }

            if (activity.dialog != null && activity.dialog.isShowing()) {
                activity.dialog.dismiss();
            }
            activity.showDialog();
        } else {
            activity.imgsmulti.add(response.body().getItems().get(0).id);
            activity.images.add(new FullScreenImage(
                    response.body().getItems().get(0).image,
                    response.body().getItems().get(0).id, 0));
            // When the counts match, the batch is complete; for example, 3 picked images with an
            // empty imgsmulti match after the third answer.
            if (activity.uploadSize == activity.imgsmulti.size()) {
                // Waits a second before dismissing the shared dialog and reopening the picker, and
                // skips the picker if the activity is finishing.
                new Handler().postDelayed(() -> {
                    if (activity.pd != null && activity.pd.isShowing()) {
                        activity.pd.dismiss();
                        activity.pd = null;
                    }
                    if (!activity.isFinishing()) {
                        activity.showDialog();
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<response> call,
                          @NonNull Throwable t) {
        t.printStackTrace();
        if (activity.pd != null && activity.pd.isShowing()) {
            activity.pd.dismiss();
            activity.pd = null;
        }
        activity.error();
    }
}
