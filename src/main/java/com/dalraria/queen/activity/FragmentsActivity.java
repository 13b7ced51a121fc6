/*
 * Reads the chosen raw resource whole through readDocument and sets it as the text of a single
 * view. The activity title is the extra itself, so a missing or unknown title shows the user
 * agreement under that title.
 */
package com.dalraria.queen.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dalraria.queen.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the user agreement or the privacy policy, chosen by the "Title" extra ("用户协议" or
 * "隐私协议"), under that title.
 */
public class FragmentsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragments);
        String title = getIntent().getStringExtra("Title");
        setTitle(title);
        int document = "隐私协议".equals(title) ? R.raw.privacy_policy : R.raw.user_agreement;
        TextView content = findViewById(R.id.fragments_content);
        content.setText(readDocument(document));
    }

    /**
     * Copies the stream in 4096-byte chunks until read reports no more, then decodes all bytes as
     * UTF-8 at once, so a character split across two chunks still decodes whole.
     */
    private String readDocument(int id) {
        try (InputStream in = getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A resource that cannot be read shows an empty page instead of failing the activity.
            return "";
        }
    }
}
