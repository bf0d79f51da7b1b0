/*
 * Hosts a single CopyTraderFragment for one trader and collects the user's requests into
 * resultBundle, which is returned as the activity result with code 26 when the activity finishes.
 * The trader comes from the launch extras, is replaced by saved instance state when present, and
 * is saved again in onSaveInstanceState. Fragment callbacks add a key to resultBundle, and most of
 * them also finish the activity; favorite changes are merged into its "FAVORITES_LIST" map.
 * Results from activities started here are merged with the stored favorites into one intent, and
 * handleActivityResult then either passes it on or keeps its extras.
 */
package com.garmetor.jaldalia.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.litefinance.cabinet.R;

import java.io.Serializable;
import java.util.HashMap;

import la.BaseFragment;
import la.ViewHolder;

import ma.BaseActivity;

import mj.Single;
import mj.SingleEmitter;
import mj.SingleSource;

import uh.ActivityTracker;

import xb.CopyTraderFragment;
import xb.TraderBinder;
import xb.TraderPresenter;

import yb.FavoriteCallback;
import yb.TraderCallback;
import yb.TraderRouterListener;

import zi.TraderData;

import jj.Logger;

import gk.Schedulers;

import wa.ResultChecker;

public class CopyTraderRouterActivity extends BaseActivity implements TraderRouterListener {

    /**
     * Created empty in onCreate. Callbacks write into it, and finishWithResult returns it only
     * when it holds at least one key.
     */
    private Bundle resultBundle;
    private TraderData traderData;
    /**
     * These five keys save traderData in onSaveInstanceState and rebuild it in restoreState.
     */
    private final String stateIdKey = "keyStateId";
    private final String stateUsernameKey = "keyStateUsername";
    private final String stateAvatarNameKey = "keyStateAvatarName";
    private final String stateAvatarUrlKey = "keyStateAvatarUrl";
    private final String stateTabKey = "keyStateTab";

    /**
     * Missing keys fall back to 0 for the id and tab and to null for the strings. Any exception
     * while reading is logged and the activity finishes.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras == null)
            return;
        try {
            int traderId = extras.containsKey("traderId") ? extras.getInt("traderId") : 0;
            String username = extras.containsKey("username") ? extras.getString("username") : null;
            String avatarName = extras.containsKey("avatarName") ? extras.getString("avatarName") : null;
            String avatarUrl = extras.containsKey("avatarUrl") ? extras.getString("avatarUrl") : null;
            int tab = extras.containsKey("tab") ? extras.getInt("tab") : 0;
            traderData = new TraderData(traderId, username, avatarName, avatarUrl, tab);
        } catch (Exception e) {
            Logger.e(e);
            finishWithResult();
        }
    }

    /**
     * The fragment the fragment manager already holds under the tag is reused; otherwise a new one
     * is created. A presenter is built only when none is attached. It receives the current
     * traderData, the fragment as view, a binder bound back to it and this activity as callback.
     */
    private CopyTraderFragment getOrCreateRouterFragment() {
        CopyTraderFragment fragment;
        if (getSupportFragmentManager().findFragmentByTag(CopyTraderFragment.TAG) == null) {
            fragment = new CopyTraderFragment();
        } else {
            fragment = (CopyTraderFragment) getSupportFragmentManager().findFragmentByTag(CopyTraderFragment.TAG);
        }

        if (fragment != null && !fragment.isPresenterAttached()) {
            TraderPresenter presenter = new TraderPresenter();
            ViewHolder<TraderCallback> binder = new TraderBinder();

            presenter.setTraderData(traderData);
            presenter.setView(fragment);
            presenter.setBinder(binder);
            presenter.setCallback(this);
            binder.bind(presenter);

            fragment.attachPresenter(presenter);
        }

        return fragment;
    }

    /**
     * With an empty resultBundle no result is set here, so the caller gets whatever result was set
     * earlier, or the platform default.
     */
    private void finishWithResult() {
        if (resultBundle != null && resultBundle.size() > 0) {
            Intent result = new Intent();
            result.putExtras(resultBundle);
            setResult(26, result);
        }
        finish();
    }

    private void showCopyTraderFragment() {
        Fragment fragment = getOrCreateRouterFragment();
        // The replace transaction runs only when the fragment is not already added, such as after
        // recreation.
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activityFragmentsWrapper, fragment, CopyTraderFragment.TAG)
                    .commit();
        }
    }

    /**
     * Runs after readIntentExtras, so saved state overrides the launch extras. It is used only
     * when the id key is present, and missing strings become "" here rather than null.
     */
    private void restoreState(Bundle savedState) {
        boolean hasState = savedState != null && savedState.containsKey(stateIdKey);
        if (hasState) {
            traderData = new TraderData(
                    savedState.containsKey(stateIdKey) ? savedState.getInt(stateIdKey) : 0,
                    savedState.containsKey(stateUsernameKey) ? savedState.getString(stateUsernameKey) : "",
                    savedState.containsKey(stateAvatarNameKey) ? savedState.getString(stateAvatarNameKey) : "",
                    savedState.containsKey(stateAvatarUrlKey) ? savedState.getString(stateAvatarUrlKey) : "",
                    savedState.containsKey(stateTabKey) ? savedState.getInt(stateTabKey) : 0);
        }
    }

    /**
     * Extras are layered in order: the retained bundle, then the returned intent's extras, which
     * overwrite equal keys, then the merged favorites map under "FAVORITES_LIST". When that map
     * holds a non-null entry for the current trader, the fragment is told to refresh its favorite
     * state through applyFavorites.
     */
    private void buildResultIntent(Bundle retainedState, Intent incomingIntent, HashMap favoritesData, SingleEmitter emitter) {
        Intent resultIntent = new Intent();
        if (retainedState != null && retainedState.size() > 0) {
            resultIntent.putExtras(retainedState);
        }
        if (incomingIntent != null && incomingIntent.getExtras() != null && incomingIntent.getExtras().size() > 0) {
            resultIntent.putExtras(incomingIntent);
        }
        if (favoritesData.size() > 0) {
            resultIntent.putExtra("FAVORITES_LIST", favoritesData);
        }
        if (traderData != null && favoritesData.containsKey(traderData.getTraderId()) && favoritesData.get(traderData.getTraderId()) != null) {
            BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(CopyTraderFragment.TAG);
            if (fragment != null) {
                ((CopyTraderFragment) fragment).updateFavorites(callback -> applyFavorites(favoritesData, callback));
            }
        }
        emitter.onSuccess(resultIntent);
    }

    private void handleActivityResult(int resultCode, Intent data) {
        // When ResultChecker.isEmpty reports false, the merged intent becomes this activity's
        // result and the activity finishes. Otherwise its extras replace resultBundle and the
        // activity stays open.
        if (!ResultChecker.isEmpty(data)) {
            setResultAndFinish(resultCode, data);
        } else {
            resultBundle = data.getExtras();
        }
    }

    /**
     * The stored map is reused when it is a HashMap and a new one is started otherwise; for
     * example {5=true} with change (7, false) becomes {5=true, 7=false}. Emits false without
     * writing when there is no resultBundle.
     */
    private void saveFavoriteChange(int traderId, boolean isFavorite, SingleEmitter emitter) {
        if (resultBundle != null) {
            Serializable favorites = resultBundle.getSerializable("FAVORITES_LIST");
            HashMap favoritesMap = favorites instanceof HashMap ? (HashMap) favorites : new HashMap();
            favoritesMap.put(traderId, isFavorite);
            resultBundle.putSerializable("FAVORITES_LIST", favoritesMap);
            emitter.onSuccess(true);
        } else {
            emitter.onSuccess(false);
        }
    }

    private void setResultAndFinish(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
        // Passing 0 for both animations after finish closes the activity without a transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Starts from the local "FAVORITES_LIST" map, or an empty one, and then adds the returned
     * intent's map, so returned values win per trader id. For example, local {3=true} and incoming
     * {3=false, 4=true} give {3=false, 4=true}.
     */
    private static void loadFavorites(Bundle localData, Intent incomingIntent, SingleEmitter emitter) {
        HashMap<Object, Object> favorites;
        if (localData != null && localData.size() != 0) {
            Serializable savedData = localData.getSerializable("FAVORITES_LIST");
            if (savedData instanceof HashMap) {
                favorites = (HashMap<Object, Object>) savedData;
            } else {
                favorites = new HashMap<>();
            }
        } else {
            favorites = new HashMap<>();
        }

        Serializable incomingData = incomingIntent.getSerializableExtra("FAVORITES_LIST");
        if (incomingData instanceof HashMap) {
            favorites.putAll((HashMap) incomingData);
        } else {
            favorites.putAll(new HashMap<>());
        }

        emitter.onSuccess(favorites);
    }

    private static void logFavoriteChange(Boolean success) {
        String message = success ? "Favorite change intent applied" : "Favorite change intent error";
        Logger.info(message);
    }

    @Override
    public void onFavoriteChanged(int traderId, boolean isFavorite) {
        // The change is written into resultBundle, and the outcome is logged by logFavoriteChange,
        // with errors going to Logger.e.
        disposables().add(saveFavoriteObservable(traderId, isFavorite)
                .observeOn(Schedulers.io())
                .subscribe(CopyTraderRouterActivity::logFavoriteChange, Logger::e));
    }

    @Override
    public void onCloseRequested() {
        finishWithResult();
    }

    @Override
    public void onOpenChatPm(int userId) {
        // Like each callback below, this one records the request under its own key when
        // resultBundle exists and then finishes. The caller reads that key from the code-26
        // result.
        if (resultBundle != null) {
            resultBundle.putInt("OPEN_CHAT_PM_ID", userId);
        }
        finishWithResult();
    }

    @Override
    public void onOpenChatRoom(int roomId) {
        if (resultBundle != null) {
            resultBundle.putInt("OPEN_CHAT_ROOM_ID", roomId);
        }
        finishWithResult();
    }

    @Override
    public void onMetaTraderOpen() {
        if (resultBundle != null) {
            resultBundle.putBoolean("METATRADER", true);
        }
        finishWithResult();
    }

    @Override
    public void onEuNotVerified() {
        if (resultBundle != null) {
            resultBundle.putBoolean("EU_NO_VERIFIED", true);
        }
        finishWithResult();
    }

    @Override
    public void onPortfolioOpen() {
        if (resultBundle != null) {
            resultBundle.putBoolean("PORTFOLIO", true);
        }
        finishWithResult();
    }

    @Override
    public void onChatOpen(int chatId, String username, String avatarUrl, String avatarName) {
        if (resultBundle != null) {
            resultBundle.putInt("CHAT_ID", chatId);
            resultBundle.putString("CHAT_USERNAME", username);
            resultBundle.putString("CHAT_AVATAR_URL", avatarUrl);
            resultBundle.putString("CHAT_AVATAR_NAME", avatarName);
        }
        finishWithResult();
    }

    @Override
    public void onDepositsOpen() {
        if (resultBundle != null) {
            resultBundle.putBoolean("OPEN_DEPOSITS", true);
        }
        finishWithResult();
    }

    @Override
    public void onFinanceTabOpen(int financeTab, String action) {
        if (resultBundle != null) {
            resultBundle.putInt("OPEN_FINANCE_TAB", financeTab);
            resultBundle.putString("OPEN_FINANCE_METHOD", action);
        }
        finishWithResult();
    }

    @Override
    public void setTraderData(TraderData traderData) {
        this.traderData = traderData;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results without extras are ignored.
        if (data != null && data.getExtras() != null) {
            // Merges favorites, builds the result intent, then calls handleActivityResult.
            // Everything after observeOn runs on the io scheduler; runOnUiThread hands
            // handleActivityResult back to the main thread.
            disposables().add(loadFavoritesObservable(resultBundle, data)
                    .flatMap(favorites -> buildFavoritesResult(data, favorites))
                    .observeOn(Schedulers.io())
                    .subscribe(resultIntent -> runOnUiThread(() -> handleActivityResult(resultCode, resultIntent)), Logger::e));
        }
    }

    @Override
    public void onBackPressed() {
        boolean handled = false;
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager()
                .findFragmentByTag(CopyTraderFragment.TAG);

        if (fragment != null) {
            handled = fragment.handleBackPress();
        }

        if (!handled) {
            finishWithResult();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_copy_trader);

        // resultBundle must exist before readIntentExtras, because a read failure there calls
        // finishWithResult, which reads it.
        if (resultBundle == null) {
            resultBundle = new Bundle();
        }

        readIntentExtras();
        // Must follow readIntentExtras so saved values override the launch extras.
        restoreState(savedInstanceState);

        if (traderData == null) {
            finishWithResult();
        }

        showCopyTraderFragment();
    }

    @Override
    public void onPause() {
        super.onPause();
        ActivityTracker.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityTracker.resume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // With no trader nothing is saved, so restoreState finds no id key on recreation.
        if (traderData != null) {
            outState.putInt(stateIdKey, traderData.getTraderId());
            outState.putString(stateUsernameKey, traderData.getUsername());
            outState.putString(stateAvatarNameKey, traderData.getAvatarName());
            outState.putString(stateAvatarUrlKey, traderData.getAvatarUrl());
            outState.putInt(stateTabKey, traderData.getTab());
        }
    }

    {
        // screenName is inherited from BaseActivity. Setting it in an instance initializer gives
        // it its value before onCreate runs.
        screenName = "CopyTrader";
    }

    /**
     * buildResultIntent calls this only when the map holds a non-null entry for the current trader
     * id.
     */
    private void applyFavorites(HashMap favorites, FavoriteCallback favoriteCallback) {
        Boolean isFavorite = (Boolean) favorites.get(traderData.getTraderId());
        favoriteCallback.onFavoriteResult(isFavorite);
    }

    private SingleSource<Intent> buildFavoritesResult(Intent data, HashMap favoritesData) {
        // Uses resultBundle as it is when the flatMap step runs, after loadFavorites has read from
        // it.
        return createResultObservable(favoritesData, resultBundle, data);
    }

    private Single<Intent> createResultObservable(HashMap<Integer, Boolean> favorites, Bundle state, Intent data) {
        return Single.create(emitter -> buildResultIntent(state, data, favorites, emitter));
    }

    private Single<HashMap<Integer, Boolean>> loadFavoritesObservable(Bundle state, Intent data) {
        return Single.create(emitter -> loadFavorites(state, data, emitter));
    }

    private Single<Boolean> saveFavoriteObservable(int traderId, boolean isFavorite) {
        return Single.create(emitter -> saveFavoriteChange(traderId, isFavorite, emitter));
    }
}
