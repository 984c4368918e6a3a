// Stand-in for adjoe's offer wall screen (io.adjoe.sdk isn't served here): it says there are no offers; back closes it.
package io.adjoe.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class AdjoeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("adjoe: no offers here.");
        setContentView(text);
    }
}
