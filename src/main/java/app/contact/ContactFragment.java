/*
 * Builds the contact screen by inflating its layout and restyling the email text view. The first
 * 28 characters become one EmailSpan link in grey, bold and underlined, and the text up to the end
 * of "offer" gets one more underline.
 */
package app.contact;

import android.app.Fragment;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvonex.puzzlesandgamesforkid.R;

public class ContactFragment extends Fragment {
    public TextView emailView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View emailLayout = inflater.inflate(R.layout.contact_us, container, false);
       emailView=emailLayout.findViewById(R.id.email);
        SpannableString email=new SpannableString(emailView.getText().toString());
        // The fixed range 0 to 28 requires the layout text to be at least 28 characters long, or
        // setSpan throws IndexOutOfBoundsException.
        email.setSpan(new EmailSpan(ContactFragment.this), 0, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        email.setSpan(new ForegroundColorSpan(Color.parseColor("#7c8391")), 0, 28, 0);
        email.setSpan(new UnderlineSpan(), 0, 28, 0);
        email.setSpan(new StyleSpan(Typeface.BOLD), 0, 28, 0);
        // If "offer" is absent, indexOf gives -1, so the end is -1 + 5 = 4 and only the first four
        // characters are underlined.
        email.setSpan(new UnderlineSpan(), 0, email.toString().indexOf("offer") + "offer".length(), 0);
        emailView.setLinksClickable(true);
        // Without LinkMovementMethod, taps never reach the clickable span.
        emailView.setMovementMethod(LinkMovementMethod.getInstance());
        emailView.setText(email, TextView.BufferType.SPANNABLE);




        return emailLayout;
    }



}
