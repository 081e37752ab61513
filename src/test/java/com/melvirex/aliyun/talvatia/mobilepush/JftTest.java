package com.melvirex.aliyun.talvatia.mobilepush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvirex.aliyun.talvatia.mobilepush.activity.BindPageActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.CodeDefineActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.JFTDetailActivity;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.ShareDialog;
import com.talvatia.pay.baselibrary.FULog;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** The JFT (缴费通) product page, marketing campaigns and receipt forms, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class JftTest {

    private StubServer server;

    @Before
    public void start() {
        server = AppRun.server();
    }

    @Test
    public void productPageOpensWithTheSession() {
        JFTDetailActivity jft = jft();
        for (int entry : new int[]{R.id.jftMarketingRl, R.id.jftSkdRl, R.id.closeBtnTv}) {
            View v = jft.findViewById(entry);
            assertTrue(v.getWidth() > 0 && v.getHeight() > 0);
        }
        AppRun.tap(jft.findViewById(R.id.closeBtnTv));
        Intent web = shadowOf(jft).getNextStartedActivity();
        String url = web.getStringExtra("web_url");
        assertTrue(url, url.contains("/proCenter/productDetail/jft?") && url.contains("mchntCd=0001000F0001001")
                && url.contains("loginId=bjxg001"));
    }

    @Test
    public void campaignsListShareStopStartDelete() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity list = open(R.id.jftMarketingRl);
        View art = row(list, "春季美术课拼团");
        assertTrue(AppRun.texts(art).toString(), AppRun.texts(art).containsAll(Arrays.asList("已上线", "3", "1750.00")));
        AppRun.tap(row(list, "双人套餐团购").findViewById(R.id.shareTv));
        assertEquals("下线状态的活动不能分享", ShadowToast.getTextOfLatestToast());

        AppRun.tap(row(list, "春季美术课拼团").findViewById(R.id.mangerTv));
        AppRun.tap(dialogView(R.id.closeTv));
        AppRun.await("offline", () -> "0".equals(campaign("HD202402010001").get("rowSt").getAsString()));
        AppRun.await("list again", () -> "已下线".equals(((TextView) row(list, "春季美术课拼团")
                .findViewById(R.id.statusTv)).getText().toString()));
        AppRun.tap(row(list, "春季美术课拼团").findViewById(R.id.mangerTv));
        AppRun.tap(dialogView(R.id.onTv));
        AppRun.await("online", () -> "1".equals(campaign("HD202402010001").get("rowSt").getAsString()));

        AppRun.tap(row(list, "双人套餐团购").findViewById(R.id.mangerTv));
        AppRun.tap(dialogView(R.id.deleteTv));
        AppRun.await("deleted", () -> campaign("HD202402150001") == null);
        AppRun.await("gone from the list", () -> AppRun.find(list.findViewById(R.id.skdLv), "双人套餐团购") == null);
    }

    @Test
    public void receiptFormsCloseOpenCopyDelete() {
        Activity list = open(R.id.jftSkdRl);
        assertTrue(AppRun.texts(row(list, "培训费收取")).containsAll(Arrays.asList("使用中", "2", "1800.00")));
        AppRun.tap(row(list, "培训费收取").findViewById(R.id.mangerTv));
        AppRun.tap(dialogView(R.id.closeTv));
        AppRun.await("closed", () -> "3".equals(form("培训费收取").get("rowSt").getAsString()));
        AppRun.tap(row(list, "学费收取").findViewById(R.id.mangerTv));
        AppRun.tap(dialogView(R.id.closeTv));
        AppRun.await("opened", () -> "2".equals(form("学费收取").get("rowSt").getAsString()));

        AppRun.tap(row(list, "货款收取").findViewById(R.id.mangerTv));
        AppRun.tap(dialogView(R.id.fzTv));
        ((EditText) dialogView(R.id.inputEt)).setText("货款收取二");
        AppRun.tap(dialogView(R.id.confirmTv));
        AppRun.await("copied", () -> form("货款收取二") != null);
        assertEquals(2, form("货款收取二").getAsJsonArray("componentList").size());
        row(list, "货款收取二");

        AppRun.tap(row(list, "货款收取").findViewById(R.id.mangerTv));
        AppRun.tap(dialogView(R.id.deleteTv));
        AppRun.await("deleted", () -> form("货款收取") == null);
        AppRun.await("gone from the list", () -> AppRun.find(list.findViewById(R.id.skdLv), "货款收取") == null);
    }

    @Test
    public void bindFormToTerminalThenItsCode() {
        Activity list = open(R.id.jftSkdRl);
        AppRun.tap(row(list, "货款收取").findViewById(R.id.termTv));
        Activity bind = AppRun.next(list);
        AppRun.tap(row(bind, "SN100000000002").findViewById(R.id.termRl));
        assertEquals("下一步", ((TextView) bind.findViewById(R.id.nextTv)).getText().toString());
        AppRun.tap(bind.findViewById(R.id.nextTv));
        AppRun.await("the code screen", () -> shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals("2", server.state().find("jftPageTerms", "serialNo", "SN100000000002").get("pageId").getAsString());
        assertEquals("2", form("货款收取").get("rowSt").getAsString());
        CodeDefineActivity code = AppRun.next(bind);
        AppRun.await("the terminal's code", () -> "桌台扫码牌".contentEquals(((TextView) code.findViewById(R.id.idNameTv)).getText()));
        assertNotNull(((ImageView) code.findViewById(R.id.qrIv)).getDrawable());

        // a first own background: the camera not yet asked for, so the system asks (not the settings)
        AppRun.tap(code.findViewById(R.id.saveTv));
        AppRun.tap(AppRun.dialog().getWindow().getDecorView(), "去授权");
        assertEquals(123, shadowOf(code).getLastRequestedPermission().requestCode);
    }

    /** The form's code face (its background, QR code and labels): a long press saves its picture, share offers it. */
    @Test
    public void codeFaceSavedAndShared() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity list = open(R.id.jftSkdRl);
        CodeDefineActivity code = (CodeDefineActivity) opens(list, row(list, "培训费收取").findViewById(R.id.shareTv));
        AppRun.await("the code", () -> ((ImageView) code.findViewById(R.id.qrIv)).getDrawable() != null);
        View face = code.findViewById(R.id.backgLl);
        assertTrue(face.getWidth() > 0 && face.getHeight() > 0);
        File saved = new File(FULog.PIC_PAPER_PATH);
        int before = saved.isDirectory() ? saved.list().length : 0;
        AppRun.forgetTaps();
        assertTrue(face.performLongClick());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, saved.list().length);

        AppRun.tap(code.findViewById(R.id.shareTv));
        ShareDialog share = (ShareDialog) code.getSupportFragmentManager().findFragmentByTag(ShareDialog.class.getName());
        assertTrue(share.getDialog().isShowing());
        assertEquals(face.getWidth() + "x" + face.getHeight(), share.getWxShare().getBitmap().getWidth() + "x"
                + share.getWxShare().getBitmap().getHeight());
    }

    @Test
    public void campaignFromTemplateWithCoverDatesTerminalAndGoodsThenEdited() throws Exception {
        Activity list = campaigns();
        AppRun.tap(list.findViewById(R.id.addSkdLl));
        Activity add = AppRun.next(list);
        AppRun.tap(row(add, "暑期班拼团").findViewById(R.id.rootLl));
        Activity preview = AppRun.next(add);
        AppRun.tap(preview.findViewById(R.id.saveTextV));
        Activity blank = AppRun.next(preview);
        assertEquals("50", ((TextView) blank.findViewById(R.id.inputPtsEt)).getText().toString());
        AppRun.await("a campaign code", () -> !"".equals(ReflectionHelpers.getField(blank, "huoldCd")));
        AppRun.tap(blank.findViewById(R.id.addPicIv));
        pickPictures(blank, "cover.png");
        AppRun.await("the cover uploaded", () -> "上传图片成功".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.tap(blank.findViewById(R.id.inputStartTRl));
        pick(-1);
        AppRun.tap(blank.findViewById(R.id.inputEndTRl));
        pick(-1);
        AppRun.tap(blank.findViewById(R.id.inputSerialRl));
        AppRun.await("the terminals", () -> AppRun.dialog().findViewById(R.id.options1) != null);
        pick(1);
        assertEquals("SN100000000002", ((TextView) blank.findViewById(R.id.inputSerialEt)).getText().toString());
        AppRun.tap(blank.findViewById(R.id.inputPtspLl));
        Intent goodsIntent = shadowOf(blank).peekNextStartedActivity();
        Activity goods = AppRun.next(blank);
        AppRun.tap(row(goods, "招牌套餐券").findViewById(R.id.goodRl));
        AppRun.tap(goods.findViewById(R.id.addSkdLl));
        shadowOf(blank).receiveResult(goodsIntent, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        assertEquals("招牌套餐券", ((TextView) blank.findViewById(R.id.inputPtspEt)).getText().toString());
        ((EditText) blank.findViewById(R.id.inputPtjgEt)).setText("138");
        ((EditText) blank.findViewById(R.id.inputTzjEt)).setText("128");
        AppRun.tap(blank.findViewById(R.id.saveTextV));
        AppRun.await("saved", blank::isFinishing);
        JsonObject saved = server.state().find("jftActivities", "activityTitle", "暑期班拼团");
        assertEquals("1", saved.get("rowSt").getAsString());
        assertEquals("SN100000000002/KC202401020001/168/138/3", String.join("/", saved.get("serialNo").getAsString(),
                saved.get("courseCd").getAsString(), saved.get("origPriceDesc").getAsString(),
                saved.get("groupPriceDesc").getAsString(), saved.get("limitTime").getAsString()));
        assertTrue(saved.get("activityImageUrlDesc").getAsString().contains("/jftfile/0001000F0001001_huold_"));
        assertTrue(AppRun.texts(row(list, "暑期班拼团")).contains("已上线"));

        AppRun.tap(row(list, "暑期班拼团").findViewById(R.id.mangerTv));
        Activity change = opens(list, dialogView(R.id.bjTv));
        assertEquals("招牌套餐券", ((TextView) change.findViewById(R.id.inputPtspEt)).getText().toString());
        ((EditText) change.findViewById(R.id.inputPtjgEt)).setText("135");
        AppRun.tap(change.findViewById(R.id.saveTextV));
        AppRun.await("changed", () -> "135".equals(server.state().find("jftActivities", "activityTitle", "暑期班拼团")
                .get("groupPriceDesc").getAsString()));
        assertEquals(1, server.state().findAll("jftActivities", "activityTitle", "暑期班拼团").size());
    }

    @Test
    public void goodsAddedWithSpecsAndReorderedPhotosThenPickedAndEdited() throws Exception {
        Activity list = campaigns();
        AppRun.tap(list.findViewById(R.id.addSkdLl));
        Activity add = AppRun.next(list);
        AppRun.tap(add.findViewById(R.id.addBlankRl));
        Activity blank = AppRun.next(add);
        AppRun.tap(blank.findViewById(R.id.inputPtspLl));
        Intent goodsIntent = shadowOf(blank).peekNextStartedActivity();
        Activity goods = AppRun.next(blank);
        row(goods, "招牌套餐券");
        AppRun.tap(goods.findViewById(R.id.rightTV));
        Activity edit = AppRun.next(goods);
        AppRun.await("a goods code", () -> !"".equals(ReflectionHelpers.getField(edit, "courseCd")));
        AppRun.tap(edit.findViewById(R.id.addNameIv));
        pickPictures(edit, "main.png");
        AppRun.await("the main picture uploaded", () -> "上传图片成功".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.tap(edit.findViewById(R.id.inputspTypeLl));
        pick(0);
        ((EditText) edit.findViewById(R.id.inputSpNameEt)).setText("暑期书法课");
        ((EditText) edit.findViewById(R.id.inputPtrEt)).setText("每周三次");
        AppRun.tap(edit.findViewById(R.id.addSpecLl));
        ViewGroup specs = edit.findViewById(R.id.specListView);
        AppRun.await("two spec rows", () -> specs.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            ((EditText) specs.getChildAt(i).findViewById(R.id.specNameEt)).setText((8 * i + 8) + "课时");
            ((EditText) specs.getChildAt(i).findViewById(R.id.specTxmEt)).setText(String.valueOf(8 * i + 8));
            ((EditText) specs.getChildAt(i).findViewById(R.id.specAmtEt)).setText(String.valueOf(500 * i + 600));
        }
        ViewGroup photos = edit.findViewById(R.id.picker_view);
        photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));   // the page scrolls down to it
        photos.layout(0, 0, 1080, 4000);
        AppRun.tap(photos.getChildAt(0).findViewById(R.id.addPicLl));
        pickPictures(edit, "detail-a.png", "detail-b.png");
        AppRun.await("the photos uploaded", () -> edit.findViewById(R.id.orderTv).getVisibility() == View.VISIBLE);
        List<String> uploaded = new java.util.ArrayList<>();   // the two photos after the main one, the last first
        server.state().findAll("files", "key", "jft").stream().skip(1).forEach(f -> uploaded.add(0, f.get("name").getAsString()));
        AppRun.tap(edit.findViewById(R.id.orderTv));
        Activity order = AppRun.next(edit);
        drag(order.findViewById(R.id.orderListView), 1, 0);
        AppRun.tap(order.findViewById(R.id.nextTv));
        AppRun.tap(edit.findViewById(R.id.saveTextV));
        AppRun.await("saved", edit::isFinishing);
        JsonObject saved = server.state().find("jftCourses", "courseName", "暑期书法课");
        assertEquals("16课时/1100", saved.getAsJsonArray("courseTimeDataList").get(1).getAsJsonObject().get("guigeName")
                .getAsString() + "/" + saved.getAsJsonArray("courseTimeDataList").get(1).getAsJsonObject().get("guigeAmtDesc").getAsString());
        List<String> stored = new java.util.ArrayList<>();
        saved.getAsJsonArray("courseImage2UrlDescList").forEach(u -> stored.add(u.getAsString().replaceAll(".*/", "")));
        assertEquals(uploaded, stored);

        Activity change = opens(goods, row(goods, "暑期书法课").findViewById(R.id.detailTv));
        assertEquals("每周三次", ((TextView) change.findViewById(R.id.inputPtrEt)).getText().toString());
        ((EditText) change.findViewById(R.id.inputPtrEt)).setText("每周两次");
        AppRun.tap(change.findViewById(R.id.saveTextV));
        AppRun.await("the list showing the change", () -> AppRun.find(goods.getWindow().getDecorView(), "每周两次") != null);
        assertEquals("每周两次", server.state().find("jftCourses", "courseName", "暑期书法课").get("courseDesc").getAsString());

        AppRun.tap(row(goods, "暑期书法课").findViewById(R.id.goodRl));
        AppRun.tap(AppRun.find(((android.app.Dialog) AppRun.dialog()).getWindow().getDecorView(), "16课时"));
        AppRun.tap(dialogView(R.id.confirmTv));
        assertTrue(AppRun.texts(row(goods, "暑期书法课")).contains("￥ 1100"));
        AppRun.tap(goods.findViewById(R.id.addSkdLl));
        shadowOf(blank).receiveResult(goodsIntent, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        assertEquals("暑期书法课", ((TextView) blank.findViewById(R.id.inputPtspEt)).getText().toString());

        // goods and campaign codes refused: each asked again a second later, and no more once its page is closed
        server.state().find("jftBusi", "mchntCd", "0001000F0001001").addProperty("busiSt", "0");
        long courses = requests("getCourseCd.do");
        AppRun.tap(goods.findViewById(R.id.rightTV));
        askedAgainUntilClosed(AppRun.next(goods), "getCourseCd.do", courses);
        long campaigns = requests("getHuoldCd.do");
        AppRun.tap(add.findViewById(R.id.addBlankRl));
        askedAgainUntilClosed(AppRun.next(add), "getHuoldCd.do", campaigns);
    }

    /** The page's refused requests to endpoint go on while it is open (two at least) and stop once it is closed. */
    private void askedAgainUntilClosed(Activity page, String endpoint, long before) {
        AppRun.await("asked again", () -> requests(endpoint) >= before + 2);
        page.finish();
        AppRun.runFor(1000);
        long asked = requests(endpoint);
        AppRun.runFor(1000);
        assertEquals(asked, requests(endpoint));
    }

    private long requests(String endpoint) {
        return server.calls().stream().filter(c -> c.endsWith(endpoint)).count();
    }

    /** The screen a tap on view opens, once the replies it waits for have come. */
    static Activity opens(Activity from, View view) {
        AppRun.tap(view);
        AppRun.await("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return AppRun.next(from);
    }

    /** The campaigns list, the storage and camera permissions the picture pickers ask for granted. */
    Activity campaigns() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        return open(R.id.jftMarketingRl);
    }

    /** Hands pictures back from the gallery as PictureSelector does (through the picker popup when one shows). */
    static void pickPictures(Activity screen, String... names) throws java.io.IOException {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            AppRun.tap(popup.getContentView().findViewById(R.id.galleryTv));
        }
        AppRun.await("the gallery", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertTrue(shadowOf(screen).getNextStartedActivity().getComponent().getClassName().startsWith("com.luck.picture.lib."));
        List<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        for (String name : names) {
            java.io.File pic = new java.io.File(screen.getCacheDir(), name);
            java.nio.file.Files.write(pic.toPath(), ("picture " + name).getBytes());
            com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
            media.setPath(pic.getAbsolutePath());
            media.setRealPath(pic.getAbsolutePath());
            media.setMimeType("image/png");
            picked.add(media);
        }
        ShadowToast.reset();
        com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(picked);
    }

    /** Turns the shown wheel picker's first wheel to position (a date picker: none, today) and confirms it. */
    static void pick(int position) {
        android.app.Dialog picker = AppRun.dialog();
        if (position >= 0) {
            ((com.contrarywind.view.WheelView) picker.findViewById(R.id.options1)).setCurrentItem(position);
        }
        AppRun.tap(picker.findViewById(R.id.tv_finish));
        AppRun.await("the picker gone", () -> !picker.isShowing());
    }

    @Test
    public void formFromTemplateFieldsAddedDeletedReorderedThenEdited() {
        Activity list = open(R.id.jftSkdRl);
        AppRun.tap(list.findViewById(R.id.addSkdLl));
        Activity templates = AppRun.next(list);
        AppRun.tap(templates.findViewById(R.id.rightIv));
        assertEquals("学费收取", ((TextView) templates.findViewById(R.id.changNameTv)).getText().toString());
        AppRun.tap(((ViewGroup) templates.findViewById(R.id.selectViewPager)).getChildAt(1).findViewById(R.id.selectCjIv));
        Activity blank = AppRun.next(templates);
        assertEquals("学费收取", ((TextView) blank.findViewById(R.id.skdNameEt)).getText().toString());
        ((EditText) blank.findViewById(R.id.skdNameEt)).setText("暑期学费");
        AppRun.tap(blank.findViewById(R.id.addTextLl));
        AppRun.tap(dialogView(R.id.danXLl));
        ViewGroup fields = blank.findViewById(R.id.addSkdLv);
        AppRun.await("the new field", () -> fields.getChildCount() == 4);
        View added = fields.getChildAt(3);
        ((EditText) added.findViewById(R.id.inputNameEt)).setText("班级");
        ((EditText) added.findViewById(R.id.inputTipsEt)).setText("请选择班级");
        AppRun.tap(added.findViewById(R.id.addYLl));
        AppRun.await("an option row", () -> row(blank, "班级").findViewById(R.id.optionNameEt) != null);
        ((EditText) row(blank, "班级").findViewById(R.id.optionNameEt)).setText("一班");
        AppRun.tap(row(blank, "手机号").findViewById(R.id.deleteLl));
        AppRun.tap(row(blank, "班级").findViewById(R.id.orderIv));
        Activity slide = AppRun.next(blank);
        drag(slide.findViewById(R.id.orderListView), 2, 0);
        AppRun.tap(slide.findViewById(R.id.nextTv));
        AppRun.tap(blank.findViewById(R.id.nextTv));
        AppRun.await("the terminals screen", () -> shadowOf(blank).peekNextStartedActivity() != null);
        assertEquals(BindPageActivity.class.getName(), shadowOf(blank).getNextStartedActivity().getComponent().getClassName());
        assertEquals("[班级, 缴费金额, 姓名]", fieldNames("暑期学费"));
        assertEquals("一班", form("暑期学费").getAsJsonArray("componentList").get(0).getAsJsonObject()
                .getAsJsonArray("optionList").get(0).getAsJsonObject().get("optionValue").getAsString());

        AppRun.tap(row(list, "暑期学费").findViewById(R.id.mangerTv));
        AppRun.tap(dialogView(R.id.bjTv));
        Activity edit = AppRun.next(list);
        AppRun.tap(row(edit, "姓名").findViewById(R.id.deleteLl));
        AppRun.await("the field deleted", () -> "[班级, 缴费金额]".equals(fieldNames("暑期学费")));
        ((EditText) row(edit, "缴费金额").findViewById(R.id.inputTipsEt)).setText("请输入学费");
        AppRun.tap(edit.findViewById(R.id.nextTv));
        AppRun.await("saved", edit::isFinishing);
        assertEquals("请输入学费", form("暑期学费").getAsJsonArray("componentList").get(1).getAsJsonObject()
                .get("componentPlaceholder").getAsString());
    }

    private String fieldNames(String form) {
        List<String> names = new java.util.ArrayList<>();
        form(form).getAsJsonArray("componentList").forEach(f -> names.add(f.getAsJsonObject().get("componentName").getAsString()));
        return names.toString();
    }

    /** Long-presses row from of the list and drags it up onto row to, as a finger does (let go at once: at the top edge the list scrolls each frame). */
    static void drag(androidx.recyclerview.widget.RecyclerView list, int from, int to) {
        AppRun.await("the rows laid out", () -> list.getChildCount() > from && list.getChildAt(from).getHeight() > 0);
        View a = list.getChildAt(from);
        float x = a.getWidth() / 2f;
        float y = a.getTop() + a.getHeight() / 2f;
        float up = a.getTop() - list.getChildAt(to).getTop() + 2;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        a.findViewById(R.id.dragRl).performLongClick();
        for (int i = 1; i <= 2; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE, x, y - up, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 60, android.view.MotionEvent.ACTION_UP, x, y - up, 0));
        AppRun.advance(500);
    }

    private JsonObject form(String name) {
        return server.state().find("jftPages", "pageName", name);
    }

    private JsonObject campaign(String huoldCd) {
        return server.state().find("jftActivities", "huoldCd", huoldCd);
    }

    // ---- the way there: the login, main, 缴费通

    JFTDetailActivity jft() {
        Activity main = AppRun.login("bjxg001", "Abc12345");
        AppRun.await("menu 缴费通", () -> AppRun.find(main.getWindow().getDecorView(), "缴费通") != null);
        AppRun.tap(AppRun.find(main.getWindow().getDecorView(), "缴费通"));
        return AppRun.next(main);
    }

    /** The screen an entry of the JFT page opens (SSO, the business opened, then the screen). */
    Activity open(int entry) {
        JFTDetailActivity jft = jft();
        AppRun.tap(jft.findViewById(entry));
        AppRun.await("the JFT screen", () -> shadowOf(jft).peekNextStartedActivity() != null);
        return AppRun.next(jft);
    }

    /** The list row showing text, once the list has loaded it (the list scrolled to it). */
    static View row(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        int[] at = {0};
        AppRun.await("a row " + text, () -> {
            android.widget.ListView lv = AppRun.find(root, android.widget.ListView.class);
            if (AppRun.find(root, text) == null && lv != null && lv.getCount() > 0) {
                lv.setSelection(at[0]++ % lv.getCount());
            }
            return AppRun.find(root, text) != null;
        });
        View v = AppRun.find(root, text);
        while (!(v.getParent() instanceof android.widget.AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** A view of the last dialog shown that has one of this id. */
    static View dialogView(int id) {
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no dialog shows " + id + " " + shown + " " + ShadowToast.getTextOfLatestToast());
    }
}
