/*
 * Background task that fetches the frame catalogue JSON and fills AppGlobals.imagePaths with
 * thumbnail URLs and AppGlobals.frameImageUrls with full-image URLs in matching order. It then
 * hands control back to the activity. A progress dialog and the activity's loading view are shown
 * before the work starts and removed on the UI thread after onFramesLoaded runs.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Downloads the frame list (thumbnails and full images) into AppGlobals. */
public class FrameListLoader extends AsyncTask<String, Void, String> {
    final FrameCollageActivity2 activity;
    JSONArray frameList = null;

    public FrameListLoader(FrameCollageActivity2 activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("InlinedApi")
    protected void onPreExecute() {
        // The dialog can't be cancelled, so the user waits until onPostExecute dismisses it.
        activity.progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_DARK);
        activity.progressDialog.setTitle("Please Wait");
        activity.progressDialog.setMessage("Loading...");
        activity.progressDialog.setIndeterminate(false);
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        activity.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            JSONObject json = new JsonParser().getJsonFromUrl(AppConfig.apiUrl + "_id=4");
            // Both lists are replaced before parsing. A null response leaves them empty, and a
            // JSON error leaves only the entries read before it.
            AppGlobals.imagePaths = new ArrayList<>();
            AppGlobals.frameImageUrls = new ArrayList<>();
            if (json != null) {
                frameList = json.getJSONArray("frame_img_list");
                for (int i = 0; i < frameList.length(); i++) {
                    JSONObject item = frameList.getJSONObject(i);
                    // Thumbnail and full image are added together, so index i in both lists refers
                    // to the same frame.
                    AppGlobals.imagePaths.add(item.getString("thumb"));
                    AppGlobals.frameImageUrls.add(item.getString("image"));
                }
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        try {
            activity.onFramesLoaded();
            activity.loadingView.setVisibility(View.GONE);
            activity.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
