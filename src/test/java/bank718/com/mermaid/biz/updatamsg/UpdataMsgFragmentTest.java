package bank718.com.mermaid.biz.updatamsg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bank718.com.mermaid.biz.NNFEActivity;
import bank718.com.mermaid.biz.financing.Borrowing;

import com.velrolin.xinyi.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The older ID and salary upload, which no screen of the app hosts: here a plain host. The
 * stand-in serves none of its paths, so the server answers each request with an HTTP error.
 */
public class UpdataMsgFragmentTest extends Borrowing {

    public static class Host extends NNFEActivity {
        @Override
        public Fragment getContentFragment() {
            Bundle args = new Bundle();
            args.putBoolean("shenfen", getIntent().getBooleanExtra("uploaded", false));
            args.putBoolean("gongzi", getIntent().getBooleanExtra("uploaded", false));
            Fragment f = new UpdataMsgFragment();
            f.setArguments(args);
            return f;
        }
    }

    @Test
    public void aRefusedUploadOrSubmitIsNotShownAsDone() {
        borrower();
        Activity screen = start(Host.class);
        click(screen, R.id.shenfen);
        photo(screen);
        waitForToast("上传失败");
        assertEquals("上传身份证", text(screen, R.id.shenfen));
        click(screen, R.id.send);
        waitForToast("请上传身份证");

        Activity uploaded = start(Host.class, new Intent().putExtra("uploaded", true));
        click(uploaded, R.id.send);
        waitForToast("提交失败");
    }
}
