/*
 * Exercises library code directly, without launching the app's screens: sequence helpers and the
 * range splitter, AppHelpers statics, activity-result parcelables and the launcher, codec and
 * config constants, and consent SDK classes. Each test builds its inputs inline, and list drains
 * an iterator so that whole outputs can be compared with assertEquals.
 */
package com.renlanex.android.wordcounter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Parcel;

import androidx.cardview.widget.CardView;

import app.codec.HexCodec;
import app.config.AppConstants;
import com.google.android.ump.FormError;
import app.result.ActivityResult;
import app.result.ActivityResultLauncherImpl;
import app.result.IntentSenderRequest;
import app.sequence.MappingSequence;
import app.sequence.Sequence;
import app.sequence.SequenceUtils;
import app.sequence.SequenceWrapper;
import app.sequence.SourceSequence;
import app.sequence.ValueHolder;
import app.util.AppHelpers;

import card.RoundedBackground;
import cards.CardHolder;

import com.google.android.gms.internal.consent_sdk.c_2;
import com.google.android.gms.internal.consent_sdk.e7_2;
import com.google.android.gms.internal.consent_sdk.k6_2;
import com.google.android.gms.internal.consent_sdk.l5_2;
import com.google.android.gms.internal.consent_sdk.l6_2;
import com.google.android.gms.internal.consent_sdk.p_2;
import com.google.android.gms.internal.consent_sdk.u_2;
import com.google.android.gms.internal.consent_sdk.w3_2;
import com.google.android.gms.internal.consent_sdk.x6_2;
import com.google.android.gms.internal.consent_sdk.y6_2;
import com.google.android.gms.internal.consent_sdk.z4_2;
import com.google.android.gms.internal.consent_sdk.z5_2;
import com.google.android.gms.internal.consent_sdk.zzg;

import activity.ResultRegistry;
import contracts.ResultContract;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import tasks.PendingResult;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class PublicApiTest {
    /**
     * forEachRemaining consumes the iterator, so draining the same iterator a second time gives an
     * empty list.
     */
    private static List<Object> list(Iterator<?> iterator) {
        List<Object> items = new ArrayList<>();
        iterator.forEachRemaining(items::add);
        return items;
    }

    // Sequences.

    @Test
    public void generateMapFilterAndFirst() {
        // A null seed yields no elements at all.
        assertTrue(list(SequenceUtils.generateSequence(null, x -> 1).iterator()).isEmpty());
        // Starting at 1, each step adds one until 4, where the function returns null and ends the
        // sequence: 1, 2, 3, 4.
        Sequence counted = SequenceUtils.generateSequence(1, x -> (Integer) x < 4 ? (Integer) x + 1 : null);
        assertEquals(List.of(1, 2, 3, 4), list(counted.iterator()));
        // With flag 1, odd values map to null and are still kept, giving null, 1, null, 2.
        MappingSequence halves = new MappingSequence(counted, x -> (Integer) x % 2 == 0 ? (Integer) x / 2 : null, 1);
        assertEquals(java.util.Arrays.asList(null, 1, null, 2), list(halves.iterator()));
        // The expected 1 shows that with flag 0 the elements that match the predicate (here the
        // nulls) are dropped. With x -> true every element is dropped, so the result is null.
        assertEquals(1, SequenceUtils.firstOrNull(new SourceSequence(halves, x -> x == null, 0)));
        assertNull(SequenceUtils.firstOrNull(new SourceSequence(halves, x -> true, 0)));
        // With flag 0 and a Boolean function, the expected output is 1 and 2, the elements below
        // 3, rather than mapped values.
        assertEquals(List.of(1, 2), list(new MappingSequence(counted, x -> (Integer) x < 3, 0).iterator()));
    }

    @Test
    public void asSequenceOnceToListAndArrays() {
        // A sequence over an iterator can be read once; a second iterator() call must fail with
        // the message asserted below.
        Sequence once = SequenceUtils.asSequence(List.of("a", "b").iterator());
        assertEquals(List.of("a", "b"), SequenceUtils.toList(once));
        IllegalStateException again = assertThrows(IllegalStateException.class, once::iterator);
        assertEquals("This sequence can be consumed only once.", again.getMessage());
        // assertSame requires the shared EmptyList singleton, not merely an equal empty list.
        assertSame(kotlin.collections.EmptyList.INSTANCE, SequenceUtils.toList(SequenceUtils.generateSequence(null, x -> x)));
        assertEquals(List.of("x"), SequenceUtils.toList(SequenceUtils.asSequence(List.of("x").iterator())));
        assertEquals(List.of(1, 2), list(new SequenceWrapper(new ValueHolder(new Object[]{1, 2}, 0), 1).iterator()));
        // A one-element sequence must throw NoSuchElementException on the second next.
        Iterator<?> single = SequenceUtils.generateSequence(1, x -> null).iterator();
        single.next();
        assertThrows(java.util.NoSuchElementException.class, single::next);
    }

    @Test
    public void delimitedRangesSplitAroundEachMatch() {
        // Returns an (index, 1) pair for the next comma at or after from, or null when none is
        // left.
        Function2 commas = (text, from) -> {
            int index = text.toString().indexOf(',', (Integer) from);
            return index < 0 ? null : new kotlin.Pair<>(index, 1);
        };
        SourceSequence pieces = new SourceSequence("a,bb,,c", commas);
        // Commas sit at 1, 4 and 5. The ranges are 0..0 ("a"), 2..3 ("bb"), the empty 5..4 between
        // the adjacent commas, and the tail 6..6 ("c").
        assertEquals(List.of(new IntRange(0, 0), new IntRange(2, 3), new IntRange(5, 4), new IntRange(6, 6)),
                list(pieces.iterator()));
        assertEquals(4, list(new SequenceWrapper(pieces, 0).iterator()).size());
    }

    // AppHelpers statics.

    @Test
    public void lenientFormattingAndIndexes() {
        // A %s with no argument left stays literal, and surplus arguments are appended in square
        // brackets.
        assertEquals("a 1 b %s", AppHelpers.lenientFormat("a %s b %s", 1));
        assertEquals("x 1 [2, 3]", AppHelpers.lenientFormat("x %s", 1, 2, 3));
        Object throwing = new Object() {
            @Override
            public String toString() {
                throw new IllegalStateException();
            }
        };
        // When toString throws, the result is built from the class name, a hex hash and the thrown
        // exception's class name instead of propagating the exception.
        assertTrue(AppHelpers.lenientToString(throwing).matches("<.*@[0-9a-f]+ threw java.lang.IllegalStateException>"));
        assertEquals(3, AppHelpers.fromZeroBased(2));
        assertEquals(1, AppHelpers.fromZeroBased(9));
    }

    @Test
    public void parseLocaleRules() {
        // The expected outcomes: "eng, GBR" maps to the UK, "en, AUS" to US, "fr, FRA" is kept as
        // given, and input without a comma falls back to US.
        assertEquals(Locale.UK, AppHelpers.parseLocale("eng, GBR"));
        assertEquals(Locale.US, AppHelpers.parseLocale("en, AUS"));
        assertEquals(new Locale("fr", "FRA"), AppHelpers.parseLocale("fr, FRA"));
        assertEquals(Locale.US, AppHelpers.parseLocale("bad"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void easingThemeAndTypefaceHelpers() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(AppHelpers.isFunctionCall("path(M 0 0)", "path"));
        // Surrounding spaces are ignored, and 1.5 is outside the accepted range, so it must throw.
        assertEquals(0.4f, AppHelpers.parseEasingPoint(0, new String[]{" 0.4"}), 0f);
        assertThrows(IllegalArgumentException.class, () -> AppHelpers.parseEasingPoint(0, new String[]{"1.5"}));
        android.animation.TimeInterpolator fallback = t -> t;
        // Resource or attribute 0 resolves to nothing, so the fallback instance and the default 7
        // come back unchanged.
        assertSame(fallback, AppHelpers.resolveMotionEasing(context, 0, fallback));
        assertEquals(7, AppHelpers.getThemeInt(context, 0, 7));
        Configuration configuration = new Configuration();
        configuration.fontWeightAdjustment = 300;
        // The default typeface weight of 400 plus the 300 adjustment gives 700; an undefined
        // adjustment gives null instead of a typeface.
        assertEquals(700, AppHelpers.adjustTypefaceWeight(configuration, Typeface.DEFAULT).getWeight());
        configuration.fontWeightAdjustment = Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED;
        assertNull(AppHelpers.adjustTypefaceWeight(configuration, Typeface.DEFAULT));
        // A ColorDrawable yields a state list of its color, while a ShapeDrawable yields null.
        assertEquals(Color.RED, AppHelpers.getColorStateList2(new ColorDrawable(Color.RED)).getDefaultColor());
        assertNull(AppHelpers.getColorStateList2(new ShapeDrawable()));
    }

    @Test
    public void proxiesAndNullChecks() {
        // A null handler produces no proxy.
        assertNull(AppHelpers.newProxy(Runnable.class, null));
        List<String> calls = new ArrayList<>();
        // Every call on the proxy reaches the handler with the invoked Method, so run is recorded
        // by name.
        Runnable proxy = (Runnable) AppHelpers.newProxy(Runnable.class, (p, method, args) -> calls.add(method.getName()));
        proxy.run();
        assertEquals(List.of("run"), calls);
        NullPointerException npe = assertThrows(NullPointerException.class, () -> AppHelpers.checkProvidesNotNull(null));
        assertEquals("Cannot return null from a non-@Nullable @Provides method", npe.getMessage());
        AppHelpers.updateAdDebugLogging(RuntimeEnvironment.getApplication());
        assertTrue(!adlog.DebugLogState.updated);
    }

    @Test
    public void awaitTaskAnswersCompleteTasksAndResumesLaterOnes() {
        List<Object> resumed = new ArrayList<>();
        Continuation<Object> continuation = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                resumed.add(result);
            }
        };
        PendingResult done = new PendingResult();
        done.complete("value");
        // A task that is already complete answers at once without suspending.
        assertEquals("value", AppHelpers.awaitTask(done, continuation));
        PendingResult failed = new PendingResult();
        failed.fail(new java.io.IOException("broken"));
        // A failed task rethrows its own exception, and a cancelled one throws
        // CancellationException.
        assertThrows(java.io.IOException.class, () -> AppHelpers.awaitTask(failed, continuation));
        PendingResult cancelled = new PendingResult();
        cancelled.cancel();
        assertThrows(CancellationException.class, () -> AppHelpers.awaitTask(cancelled, continuation));
        PendingResult later = new PendingResult();
        // A pending task returns the suspension marker; completing it later resumes the
        // continuation with the value.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), AppHelpers.awaitTask(later, continuation));
        later.complete("later");
        assertEquals(List.of("later"), resumed);
    }

    @Test
    public void cardPaddingUsesOneAndAHalfTimesVertically() {
        CardView card = new CardView(RuntimeEnvironment.getApplication());
        CardHolder holder = new CardHolder(card, new RoundedBackground(Color.WHITE, 0f));
        card.setUseCompatPadding(true);
        card.setPreventCornerOverlap(false);
        // With compat padding on and corner overlap off, 3f gives 3 horizontally and 1.5 times 3,
        // 4.5, which is expected as 5 vertically.
        AppHelpers.updateCardPadding(holder, 3f);
        assertEquals(new android.graphics.Rect(3, 5, 3, 5), holder.shadowPadding);
        card.setUseCompatPadding(false);
        AppHelpers.updateCardPadding(holder, 3f);
        // Turning compat padding off clears the padding to an empty Rect.
        assertEquals(new android.graphics.Rect(), holder.shadowPadding);
    }

    // Activity results.

    @Test
    public void resultsSurviveParcelsAndPrintTheirCode() {
        Parcel parcel = Parcel.obtain();
        new ActivityResult(new Intent("a"), -1).writeToParcel(parcel, 0);
        // The parcel must be rewound before reading; otherwise createFromParcel would start
        // reading after the written data.
        parcel.setDataPosition(0);
        ActivityResult back = ActivityResult.CREATOR.createFromParcel(parcel);
        assertEquals(-1, back.resultCode);
        assertEquals("a", back.data.getAction());
        // -1 and 0 print as RESULT_OK and RESULT_CANCELED, and any other code prints as its
        // number.
        assertTrue(back.toString().startsWith("ActivityResult{resultCode=RESULT_OK, data=Intent"));
        assertEquals("ActivityResult{resultCode=RESULT_CANCELED, data=null}", new ActivityResult(null, 0).toString());
        assertEquals("ActivityResult{resultCode=5, data=null}", new ActivityResult(null, 5).toString());

        parcel = Parcel.obtain();
        new IntentSenderRequest(null, new Intent("fill"), 1, 3).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        IntentSenderRequest request = IntentSenderRequest.CREATOR.createFromParcel(parcel);
        // A null sender must survive the round trip along with the fill intent and both flag ints.
        assertNull(request.sender);
        assertEquals("fill", request.intent.getAction());
        assertEquals(1, request.flagValues);
        assertEquals(3, request.flagMask);
    }

    /**
     * Throws from startActivityForResult so the test can see what the launcher does when a launch
     * fails.
     */
    public static class RefusingActivity extends Activity {
        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            throw new IllegalStateException("refused");
        }
    }

    @Test
    public void launchingNeedsARegisteredKeyAndUnmarksAFailedLaunch() {
        ResultRegistry registry = new ResultRegistry(Robolectric.buildActivity(RefusingActivity.class).get());
        ActivityResultLauncherImpl unregistered = new ActivityResultLauncherImpl(registry, "k", new ResultContract(1), 0);
        // Before the key has a request code, launch fails with the "unregistered" message.
        IllegalStateException error = assertThrows(IllegalStateException.class, () -> unregistered.launch(new Intent("x")));
        assertTrue(error.getMessage().startsWith("Attempting to launch an unregistered ActivityResultLauncher with contract "));
        registry.keyToRequestCode.put("k", 7);
        // Once "k" maps to 7, the launch reaches RefusingActivity, which throws; launchedKeys must
        // then be empty, so the failed launch left no key marked.
        assertThrows(IllegalStateException.class, () -> unregistered.launch(new Intent("x")));
        assertTrue(registry.launchedKeys.isEmpty());
    }

    // Codec and config.

    @Test
    public void hexDigitsAndDefaultSize() {
        assertArrayEquals("0123456789abcdef".getBytes(), HexCodec.HEX_DIGITS);
        assertEquals(23, AppConstants.defaultSize.value);
    }

    // The consent SDK files.

    @Test
    public void utf8LengthAndEncoding() {
        assertEquals(3, y6_2.b("abc"));
        assertEquals(2, y6_2.b("é"));
        assertEquals(3, y6_2.b("€"));
        assertEquals(4, y6_2.b("\uD83D\uDE00"));
        // The input holds a low surrogate with no high surrogate before it.
        assertThrows(x6_2.class, () -> y6_2.b("a\uDC00b"));
        byte[] buffer = new byte[12];
        // The buffer has 12 bytes and writing starts at offset 1, so the bytes at 0 and 11 are
        // expected to stay zero.
        assertEquals(11, y6_2.a("a€\uD83D\uDE00é", buffer, 1, 11));
        assertArrayEquals(new byte[]{0, 'a', (byte) 0xE2, (byte) 0x82, (byte) 0xAC, (byte) 0xF0, (byte) 0x9F, (byte) 0x98,
                (byte) 0x80, (byte) 0xC3, (byte) 0xA9, 0}, buffer);
        // é needs two bytes in UTF-8, and the buffer holds only one.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> y6_2.a("é", new byte[1], 0, 1));
        // Here a high surrogate is followed by "b" instead of a low surrogate.
        assertThrows(x6_2.class, () -> y6_2.a("\uD800b", new byte[8], 0, 8));
    }

    @Test
    public void messageOperations() {
        z4_2 message = new z4_2();
        assertEquals((byte) 1, message.f(1));
        z4_2 defaults = (z4_2) message.f(6);
        assertSame(defaults, ((k6_2) message.f(3)).a);
        assertTrue(message.f(4) instanceof z4_2);
        assertSame(defaults, ((w3_2) message.f(5)).a);
        assertThrows(NullPointerException.class, () -> message.f(2));
    }

    @Test
    public void factoriesWriterListenersAndProviders() throws Exception {
        z5_2 factories = (z5_2) new z5_2(1).s;
        assertTrue(factories.zzc(z4_2.class));
        assertSame(new z4_2().f(6), factories.zzb(z4_2.class).a);
        IllegalArgumentException none = assertThrows(IllegalArgumentException.class, () -> factories.zzb(String.class));
        // The message names the requested type.
        assertEquals("No factory is available for message type: java.lang.String", none.getMessage());

        byte[] out = new byte[4];
        new z5_2(new l5_2(out)).c(1, new z4_2(), new l6_2() {
            @Override
            public int serializedSize(Object m) {
                return 0;
            }

            @Override
            public void d(Object m, z5_2 writer) {
            }
        });
        assertArrayEquals(new byte[]{0x0A, 0, 0, 0}, out);

        List<FormError> errors = new ArrayList<>();
        FormError error = new FormError(2, "offline");
        // The method reference errors::add is used as the handler, so the error passed in should
        // be the only one collected.
        new z5_2((handlers.ErrorHandler) errors::add, 1).a(error);
        assertEquals(List.of(error), errors);
        AtomicReference<Object> form = new AtomicReference<>();
        new z5_2(form, 1).b(null);
        assertNull(form.get());

        android.app.Application app = RuntimeEnvironment.getApplication();
        assertSame(app, ((p_2) new z5_2(new c_2(app), 3).zzb()).a.a);
        assertSame(app, ((u_2) new z5_2(new e7_2(app), 4).zzb()).a);
        assertEquals("inner", new z5_2(new e7_2("inner"), 7).zzb());
        // A null inner value must throw NullPointerException rather than return null.
        assertThrows(NullPointerException.class, () -> new z5_2(null, 7).zzb());
        assertEquals("held", new z5_2("held", 9).zzb());

        FormError loadError = new zzg(4, "timeout").a();
        assertEquals(4, loadError.code);
        assertEquals("timeout", loadError.message);
    }
}
