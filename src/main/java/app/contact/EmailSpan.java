package app.contact;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Opens an e-mail to the address that the contact text starts with.
 */
public class EmailSpan extends ClickableSpan {
    public final ContactFragment fragment;

    public EmailSpan(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        // Takes the first word after trimming; for empty text split yields one empty string,
        // giving a bare mailto: URI.
        String address = fragment.emailView.getText().toString().trim().split("\\s+")[0];
        fragment.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
    }
}
