/*
 * A single Function0 whose invoke result depends on the kind fixed at construction, so one class
 * serves many lazily requested values. Kinds 0–2 and 13–15 build list serializers, and 11 and 12
 * return serializers tied to DeliveryChannel. Six kinds throw IllegalStateException, 10, 18, 21,
 * 22 and 23 create new objects or coroutine scopes, and the rest return constants. Constructing
 * kinds return a new object on every call, so a caller that needs one shared instance has to keep
 * the first result.
 */
package app.serialization2;

import app.chart.ChartIcons;
import app.coroutine.state.Dispatchers;
import app.interop.Utils;
import app.menu.NoOpMenuActionListener;
import app.task.CompositionLocalKey;
import app.ui.collapsing.ContentLambdaTwo;

import builtins.NullableSerializers;

import cache.model.DefaultSettings;

import chat.groups.CreateChatViewModel;

import com.garmetor.common.feature.auth.data.entity.Card;
import com.garmetor.common.feature.auth.data.entity.PasswordRecoveryResponseSerializerProvider;
import com.garmetor.common.feature.auth.data.entity.PasswordRecoveryResponse;
import com.garmetor.common.feature.auth.data.entity.UploadDocumentInfoResponseSerializerProvider;
import com.garmetor.common.feature.auth.data.entity.UploadDocumentInfoResponse;
import com.garmetor.common.feature.auth.data.entity.VerificationAltAuthModelSerializerProvider;
import com.garmetor.common.feature.auth.data.entity.VerificationAltAuthModel;
import com.garmetor.common.feature.auth.data.entity.VerificationModelSerializerProvider;
import com.garmetor.common.feature.auth.data.entity.VerificationModel;
import com.garmetor.common.feature.otp.data.entity.RegistrationEmailOtpResult;
import com.garmetor.common.feature.otp.data.entity.RegistrationEmailOtpResultSerializer;
import com.garmetor.common.feature.otp.data.entity.RegistrationPhoneOtpResult;
import com.garmetor.common.feature.otp.data.entity.RegistrationPhoneOtpResultSerializer;
import com.garmetor.common.websocket.data.entity.rest.Instrument;
import com.garmetor.common.websocket.data.entity.rest.InstrumentsResponse;
import com.garmetor.common.websocket.data.entity.rest.InstrumentsResponseCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.l;

import messaging.DeliveryChannel;

import java.lang.annotation.Annotation;

/* Shared factory; the kind picks which value or serializer is produced. */
public final class ProvidedValueFactory implements Function0 {
    /**
     * Any kind that no case matches, including negative values or values above 28, falls to
     * default and returns Unit, the same as 26–28.
     */
    public final int kind;

    public ProvidedValueFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Reading the companion only makes sure its owning class is initialised, and the
                // value is unused. Kinds 0 and 1 return the same list-of-nullable-String
                // serializer.
                RegistrationEmailOtpResultSerializer registrationEmailOtpResultSerializer = RegistrationEmailOtpResult.Companion;
                // The element serializer accepts null, so a list such as ["a", null] can be
                // encoded and decoded.
                return new ArrayListSerializer<>(NullableSerializers.nullable(StringSerializer.INSTANCE));
            case 1:
                RegistrationPhoneOtpResultSerializer registrationPhoneOtpResultSerializer = RegistrationPhoneOtpResult.Companion;
                return new ArrayListSerializer<>(NullableSerializers.nullable(StringSerializer.INSTANCE));
            case 2:
                InstrumentsResponseCompanion instrumentsResponseCompanion = InstrumentsResponse.Companion;
                // Lists of Instrument are encoded with the generated Instrument serializer.
                return new ArrayListSerializer<>(Instrument.$serializer.INSTANCE);
            case 3:
                // Kinds 3, 5, 6, 16, 24 and 25 never return. Each throws IllegalStateException
                // naming the value that was not provided.
                throw new IllegalStateException("No LocalActivity provided");
            case 4:
                CompositionLocalKey compositionLocalKey = ChartIcons.iconFavorite;
                return DefaultSettings.INSTANCE;
            case 5:
                throw new IllegalStateException("No Locale provided");
            case 6:
                throw new IllegalStateException("No LocalLocaleSynchronizer provided");
            case 7:
                CompositionLocalKey compositionLocalKey2 = ChartIcons.iconFavorite;
                return Boolean.FALSE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                // -3.4028235E38f is the negative of Float.MAX_VALUE, the lowest finite float, and
                // the other two arguments are zero.
                return new ContentLambdaTwo(-3.4028235E38f, 0.0f, 0.0f);
            case 11:
                PasswordRecoveryResponseSerializerProvider passwordRecoveryResponseSerializerProvider = PasswordRecoveryResponse.Companion;
                // Kind 11 returns the DeliveryChannel companion's serializer. Kind 12 instead
                // passes DeliveryChannel.values(), the names email and phone and two null
                // annotation entries to l.e.
                return DeliveryChannel.Companion.serializer();
            case 12:
                return l.e("com.garmetor.common.feature.auth.data.entity.PasswordRecoveryType", DeliveryChannel.values(), new String[]{"email", "phone"}, new Annotation[][]{null, null});
            case 13:
                UploadDocumentInfoResponseSerializerProvider uploadDocumentInfoResponseSerializerProvider = UploadDocumentInfoResponse.Companion;
                // Kinds 13–15 each return a list serializer built on an entity's generated element
                // serializer.
                return new ArrayListSerializer<>(UploadDocumentInfoResponse.Hint.$serializer.INSTANCE);
            case 14:
                VerificationAltAuthModelSerializerProvider verificationAltAuthModelSerializerProvider = VerificationAltAuthModel.Companion;
                return new ArrayListSerializer<>(VerificationAltAuthModel.Availability.$serializer.INSTANCE);
            case 15:
                VerificationModelSerializerProvider verificationModelSerializerProvider = VerificationModel.Companion;
                return new ArrayListSerializer<>(Card.$serializer.INSTANCE);
            case 16:
                throw new IllegalStateException("No FilePicker provided");
            case 17:
                return Unit.INSTANCE;
            case 18:
                // Returns a new no-op listener on every call.
                return new NoOpMenuActionListener();
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                // Returns a new CreateChatViewModel on every call, so two callers never share one
                // instance.
                return new CreateChatViewModel();
            case 22:
                // Kinds 22 and 23 differ only in the scope name and both use
                // Dispatchers.dispatcher. Each call creates a separate scope.
                return Utils.createNamedScope("OnboardingScope", Dispatchers.dispatcher);
            case 23:
                return Utils.createNamedScope("RegistrationScope", Dispatchers.dispatcher);
            case 24:
                throw new IllegalStateException("No FeatureManager provided");
            case 25:
                throw new IllegalStateException("No LocalFlowEventSink provided");
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    /**
     * The captured argument is ignored, so this constructor behaves the same as the one-argument
     * form.
     */
    public ProvidedValueFactory(int i, Object captured) {
        this.kind = i;
    }
}
