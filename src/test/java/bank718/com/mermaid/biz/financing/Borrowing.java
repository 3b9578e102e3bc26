package bank718.com.mermaid.biz.financing;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import bank718.com.mermaid.AppTest;
import bank718.com.mermaid.TestBackend;
import bank718.com.mermaid.bean.response.credit.CreditQueryBean;
import bank718.com.mermaid.bean.response.financing.apply.FinancingApplyBean;
import bank718.com.mermaid.biz.camer.OpenCameraOrGellaryActivity;
import bank718.com.mermaid.utils.BeanConverter;
import bank718.com.mermaid.utils.SharePrefUtil;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velrolin.xinyi.R;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the borrowing and my-financing tests: a logged-in borrower with a bound card, the
 * stand-in's back office for applications and loans, the app's own requests to set up what earlier
 * screens leave behind, and a person's steps on the screens (list picks, dates, regions, the
 * camera).
 */
public abstract class Borrowing extends AppTest {

    protected static final String MOBILE = "13912345678";
    protected static final String CARD = "6222020200001234";

    /** A verified borrower with a bound card, logged in as the login and card screens leave it. */
    protected static void borrower() {
        certified(MOBILE);
        cardBound("ICBC", CARD);
    }

    protected static JsonElement office(String method, String pathAndQuery) {
        return new Gson().fromJson(TestBackend.call(method, "backoffice/financing/" + pathAndQuery), JsonElement.class);
    }

    /** The back office's decision on the borrower's application (review, grant, refuse, documents). */
    protected static void decide(String decision, String more) {
        office("POST", "decide?mobile=" + MOBILE + "&decision=" + decision + more);
    }

    protected static JsonObject application() {
        return office("GET", "application?mobile=" + MOBILE).getAsJsonObject();
    }

    /** The borrower's loans, newest first. */
    protected static JsonArray loans() {
        return office("GET", "loans?mobile=" + MOBILE).getAsJsonArray();
    }

    /** A loan drawn for the borrower by the back office, to be signed; gives its form number. */
    protected static String openLoan(String amount, int term) {
        return office("POST", "loan?mobile=" + MOBILE + "&amount=" + amount + "&term=" + term)
                .getAsJsonObject().get("formNo").getAsString();
    }

    /** The credit status as the borrow tab fetches it. */
    protected static CreditQueryBean credit() {
        return execute(service().getCreditStatus(SharePrefUtil.getString(context(), "userId"), "", "",
                "CashCreditLimit", "")).data;
    }

    /** The enum tables, posted sticky as the borrow tab does. */
    protected static void enums() {
        EventBus.getDefault().postSticky(execute(service().getAllEnums()).data);
    }

    /**
     * The application as the first step saves it (50000 over 12 months, 装修), with the later steps'
     * fields too and both ID sides uploaded when complete; gives the bean with its appNo.
     */
    protected static FinancingApplyBean draft(boolean complete) {
        FinancingApplyBean bean = new FinancingApplyBean();
        bean.userId = SharePrefUtil.getString(context(), "userId");
        bean.appLmt = "50000";
        bean.appterm = "12";
        bean.loanPurpose = "01";
        if (complete) {
            String[] values = {"idLastDate", "2030-01-01", "email", "a@b.cn", "houseCondition", "01", "abodeState",
                    "110000", "abodeCity", "110100", "abodeDetail", "长安街1号", "homeLiveTime", "2010-01-01",
                    "monthIncome", "8000", "socialIdentity", "01", "unitName", "某公司", "empDepartment", "财务部",
                    "postType", "01", "empPost", "01", "empType", "01", "empStructure", "01", "empStandFrom",
                    "2012-01-01", "empPhone", "01012345678", "empProvince", "110000", "empCity", "110100",
                    "empAdd", "西单1号", "carCase", "N", "creditCase", "N", "contactMaritalStatus", "M",
                    "contactInfoList", "[{\"contactName\":\"李四\",\"contactRelation\":\"01\",\"contactMobile\":\"13800000001\"}]"};
            for (int i = 0; i < values.length; i += 2) {
                try {
                    FinancingApplyBean.class.getField(values[i]).set(bean, values[i + 1]);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        execute(service().doCreditApply(BeanConverter.toMap(bean)));
        bean.appNo = application().get("appNo").getAsString();
        if (complete) {
            for (String type : new String[]{"A001", "A002"}) {
                execute(service().upLoadFinancingPic(bean.userId, "", "", type, bean.appNo,
                        RequestBody.create(MediaType.parse("image/jpeg"), jpeg())));
            }
        }
        return bean;
    }

    /** Signs a loan with the app's own request, as the signing screen sends it; gives its contract number. */
    protected static String sign(String formNo) {
        JsonObject loan = null;
        for (JsonElement e : loans()) {
            loan = formNo.equals(e.getAsJsonObject().get("formNo").getAsString()) ? e.getAsJsonObject() : loan;
        }
        Map<String, String> form = new HashMap<>();
        form.put("applyNo", formNo);
        form.put("appNo", credit().appNo);
        form.put("loanAmt", loan.get("amount").getAsString());
        form.put("loanTerm", loan.get("term").getAsString());
        form.put("bankCardNbr", CARD);
        assertEquals(0, execute(service().toContract(form)).status);
        for (JsonElement e : loans()) {
            if (formNo.equals(e.getAsJsonObject().get("formNo").getAsString())) {
                return e.getAsJsonObject().get("contrNbr").getAsString();
            }
        }
        throw new AssertionError("no loan " + formNo);
    }

    /** Row i of a list screen's list, once it has loaded that many rows. */
    protected static View row(Activity a, int i) {
        final ListView list = (ListView) a.findViewById(R.id.springList);
        waitFor(() -> list.getAdapter().getCount() > i);
        return row(list, i);
    }

    /** Picks an entry of the list dialog shown last. */
    protected static void pick(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    /** Sets the date picker shown last to today plus some years and confirms it. */
    protected static void date(int years) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        dialog.updateDate(c.get(Calendar.YEAR) + years, 0, 15);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Opens the region picker by its row once the regions have loaded and confirms the first. */
    protected static void region(final Activity a, final int row) {
        waitFor(() -> {
            click(a, row);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.box_btn_ok).performClick();
    }

    /** A small real JPEG picture. */
    protected static byte[] jpeg() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The person takes a picture in the camera screen that the given screen opened: the camera
     * writes a JPEG where it was asked to, and the screen's broadcast goes out.
     */
    protected static void photo(Activity screen) {
        OpenCameraOrGellaryActivity camera = follow(screen, OpenCameraOrGellaryActivity.class);
        click(camera, R.id.btn_camera);
        ShadowActivity.IntentForResult shot = shadowOf(camera).getNextStartedActivityForResult();
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try {
            Files.write(new File(out.getPath()).toPath(), jpeg());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(camera).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
    }
}
