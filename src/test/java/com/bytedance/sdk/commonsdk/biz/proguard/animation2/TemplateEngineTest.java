package com.bytedance.sdk.commonsdk.biz.proguard.animation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.adsdk.lottie.LottieAnimationView;
import com.bytedance.sdk.commonsdk.biz.proguard.dispatch.RequestDispatcher;
import com.bytedance.sdk.commonsdk.biz.proguard.expression3.ExpressionResolver;
import com.bytedance.sdk.openadsdk.ExpressAdTemplate;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The express ad's template rendered through the engine: expressions, taps, animation, errors. */
@RunWith(RobolectricTestRunner.class)
public class TemplateEngineTest {
    private final List<String> taps = new ArrayList<>();
    private ViewGroup adView;
    private JSONObject ad;

    @Before
    public void render() throws Exception {
        ad = new JSONObject("{\"title\": \"消消乐\", \"score\": 4.5, \"downloads\": 123456,"
                + " \"a\": {\"b\": [1, {\"c\": 7}]}}");
        adView = (ViewGroup) ExpressAdTemplate.render(RuntimeEnvironment.getApplication(), ad.toString(),
                () -> taps.add("click"), () -> taps.add("close"));
    }

    private String text(int child) {
        return ((TextView) adView.getChildAt(child)).getText().toString();
    }

    private String eval(String template) {
        return ExpressionResolver.resolveTemplate(template, ad);
    }

    @Test
    public void templateRendersWidgetsWithEvaluatedExpressions() {
        assertEquals(6, adView.getChildCount());
        assertEquals("消消乐", text(0));
        assertEquals("好评 4.5", text(1));
        assertEquals("12万人在用", text(2));
    }

    @Test
    public void unknownWidgetTypeIsRecordedAndLeftOut() throws Exception {
        TemplateEngine engine = new TemplateEngine(RuntimeEnvironment.getApplication());
        engine.parseTemplate(new JSONObject("{\"body\": {\"type\": \"FrameLayout\", \"children\": ["
                + "{\"type\": \"Map\"}, {\"type\": \"Text\", \"text\": \"${title}\"}]}}"));
        engine.render(ad);
        assertEquals(List.of("Map"), engine.unknownWidgetNames);
        assertEquals("消消乐", ((TextView) ((ViewGroup) engine.rootWidget.getView()).getChildAt(0)).getText().toString());
    }

    @Test
    public void unknownRootTypeParsesToNoWidgetWhileAnAnimationCallbackIsSet() throws Exception {
        TemplateEngine engine = new TemplateEngine(RuntimeEnvironment.getApplication());
        engine.callback = (AnimationController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AnimationController.class}, (proxy, method, args) -> null);
        assertNull(engine.parseTemplate(new JSONObject("{\"body\": {\"type\": \"Map\"}}")));
        assertEquals(List.of("Map"), engine.unknownWidgetNames);
    }

    private static void tap(View view, float toX) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, toX, 5, 0));
    }

    @Test
    public void tapsRunTheirActions() {
        tap(adView, 6);
        tap(adView.getChildAt(5), 5);
        assertEquals(List.of("click", "close"), taps);
        // A drag past the touch slop is no tap.
        tap(adView, 300);
        assertEquals(2, taps.size());
    }

    @Test
    public void keyframeAnimationRunsOnTheWidgetsView() throws Exception {
        TemplateEngine engine = new TemplateEngine(RuntimeEnvironment.getApplication());
        engine.parseTemplate(new JSONObject("{\"body\": {\"type\": \"Text\", \"animation\": {\"animators\": ["
                + "{\"type\": \"alpha\", \"duration\": 900, \"values\": [0, \"${score / 10}\", 1]}]}}}"));
        engine.render(ad);
        AnimatorSet set = engine.rootWidget.viewAnimator.animatorSet;
        assertTrue(set.isStarted());
        ((ValueAnimator) set.getChildAnimations().get(0)).setCurrentFraction(0.5f);
        assertEquals(0.45f, engine.rootWidget.getView().getAlpha(), 0.001f);
    }

    @Test
    public void lottiePlaysOnlyWithAutoplaySet() throws Exception {
        for (String autoplay : new String[] {"false", "true"}) {
            TemplateEngine engine = new TemplateEngine(RuntimeEnvironment.getApplication());
            engine.parseTemplate(new JSONObject("{\"body\": {\"type\": \"Lottie\", \"src\": \"coin.json\", \"autoplay\": \"" + autoplay + "\"}}"));
            engine.render(ad);
            assertEquals(autoplay, String.valueOf(((LottieAnimationView) engine.rootWidget.getView()).playing));
        }
    }

    @Test
    public void theTaskFlowTakesTemplatesFromMajorVersionThreeUp() {
        RequestDispatcher dispatcher = new RequestDispatcher(null);
        dispatcher.setConfig(new JSONObject());
        for (String version : new String[] {"3", "3.1", "10"}) {
            dispatcher.setVersion(version);
            assertTrue(version, dispatcher.isVersionSupported());
        }
        dispatcher.setVersion("2.9");
        assertFalse(dispatcher.isVersionSupported());
    }

    @Test
    public void syntaxErrorIsReportedAndTheTemplateKept() {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            assertEquals("${'abc}", eval("${'abc}"));
            assertEquals("${1 +}", eval("${1 +}"));
            assertEquals("${(1 + 2}", eval("${(1 + 2}"));
            assertEquals("${1 # 2}", eval("${1 # 2}"));
            assertEquals("${min(1, 2)}", eval("${min(1, 2)}"));
        } finally {
            System.setErr(err);
        }
        String report = out.toString();
        assertTrue(report, report.contains("ExpressionException: String expression not surrounded by ': 'abc"));
        assertTrue(report, report.contains("Unrecognized character: # 2"));
        assertTrue(report, report.contains("Unknown function: min"));
    }

    @Test
    public void operatorsFoldByPrecedenceAndGrouping() {
        assertEquals("7", eval("${1 + 2 * 3}"));
        assertEquals("9", eval("${(1 + 2) * 3}"));
        assertEquals("-6", eval("${-2 * 3}"));
        assertEquals("1", eval("${7 % 3}"));
        assertEquals("3", eval("${7 / 2}"));
        assertEquals("3.5", eval("${7 / 2.0}"));
        assertEquals("true", eval("${1 < 2 && 2 <= 2 || false}"));
        assertEquals("true", eval("${2 == 2.0}"));
    }

    @Test
    public void operandsReadDataStringsAndFunctions() {
        assertEquals("7", eval("${a.b[1].c}"));
        assertEquals("消消乐!", eval("${title + '!'}"));
        assertEquals("x1", eval("${'x' + 1}"));
        assertEquals("4.5", eval("${max(1, score, 3)}"));
        assertEquals("8", eval("${max(1, (a.b[1].c + 1))}"));
        assertEquals("no", eval("${score < 4 ? 'yes' : 'no'}"));
        assertEquals("not ${x}", eval("not ${x}"));
    }
}
