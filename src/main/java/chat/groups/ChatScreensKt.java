/*
 * Renders the create-chat screen: renderChatScreen resolves a CreateChatViewModel, shows it
 * through ModalBottomSheet.show with the shared composableCache, then starts a ChatObserveLambda
 * effect tied to the view model and the FlowObserver. Both the view model and the effect are
 * reused from the value $composer.O() returns, and are rebuilt and handed to $composer.o0 only
 * when the input check reports a change or that value equals the empty marker.
 */
package chat.groups;

import app.chart.ChartIcons;
import app.coroutine.ViewModel;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.ui.screens.ScreenLambda;
import app.util3.ModalBottomSheet;

import app.task.j_2;
import app.task.n_2;
import app.task.u0_2;

import f80.j0_2;

import history.ChatObserveLambda;

import kotlin.jvm.functions.Function2;

public abstract class ChatScreensKt {
	/**
	 * Built once in the static initializer and passed to ModalBottomSheet.show on every
	 * renderChatScreen call.
	 */
	public static final k2.b_2 composableCache;

	static {
		composableCache = new k2.b_2(new ScreenLambda(2), false, -2029176363);
	}

	public static final void renderChatScreen(CreateChatViewModel viewModel, n_2 $composer, int $changed) {
		u0_2 empty = j_2.a;
		// The viewModel argument is replaced only when bit 0 of $changed is set; otherwise the
		// caller's instance is used as given.
		if (($changed & 1) != 0) {
			ViewModelRegistry registry = (ViewModelRegistry)$composer.k(DefaultHolder.local);
			String key = FlowAnimations.animationName((FlowAnimation)$composer.k(FlowAnimations.codec));
			boolean invalid = $composer.g(registry);
			Object cached = $composer.O();
			if (invalid || cached == empty) {
				// The key comes from the current FlowAnimation's name, so screens under different
				// animations get different view models from the registry.
				viewModel = (CreateChatViewModel)registry.getOrCreate(key, j0_2.a.b(CreateChatViewModel.class), false, new Object[0]);
				$composer.o0(((ViewModel)viewModel));
			}
			else {
				viewModel = (CreateChatViewModel)((ViewModel)cached);
			}
		}

		FlowObserver observer = (FlowObserver)$composer.k(FlowCache.local);
		// The flag read from ChartIcons.iconSettings is negated before it reaches
		// ModalBottomSheet.show.
		boolean isCaptured = !((Boolean)$composer.k(ChartIcons.iconSettings)).booleanValue();
		ModalBottomSheet.show(((ViewModel)viewModel), isCaptured, composableCache, $composer, 384);

		// Bitwise | rather than ||, so both $composer.i checks always run.
		boolean invalidEffect = $composer.i(((Object)viewModel)) | $composer.i(((Object)observer));
		Object effect = $composer.O();
		if (invalidEffect || effect == empty) {
			effect = new ChatObserveLambda(((ViewModel)viewModel), observer, null, 17);
			$composer.o0(effect);
		}

		c2.b_2.f($composer, ((Object)viewModel), ((Function2)effect));
	}
}
