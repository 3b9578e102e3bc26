package bank718.com.mermaid.biz.tmp;

import bank718.com.mermaid.ui.fragment.NNFEActionBarFragment;

/**
 * The fragment of TmpActivity, whose purpose nothing states: an action bar with no body.
 */
public class TmpFragment extends NNFEActionBarFragment {

    @Override
    public Object getTitleString() {
        return "";
    }

    @Override
    public int getContentView() {
        return 0;
    }
}
