/*
 * Opens the my-financing screen: launch starts this activity with an explicit intent, and
 * getContentFragment gives the base activity a new My_financing_Fragment each time it asks for
 * content.
 */
package bank718.com.mermaid.biz.my_financing;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;

public class My_financing_Activity extends NNFEActivity {
    public static void launch(Context _context) {
        Intent _intent = new Intent();
        _intent.setClass(_context, My_financing_Activity.class);
        _context.startActivity(_intent);
    }

    @Override
    public Fragment getContentFragment() {
        return new My_financing_Fragment();
    }
}
