/*
 * Holds the introduction screen's UI state in a Kotlin StateFlow that the screen observes and
 * replaces as a whole. The constructor builds the starting state once, reading only the carousel
 * animation duration from the injected preferences manager, so later preference changes are not
 * picked up until new state is set. Observers get a read-only view of the same flow, and every
 * change goes through updateIntroductionValues, which swaps in a whole new state object.
 */
package org.galsavik.meet.introduction.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.introduction.model.IntroductionScreenUiState;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

/**
 * ViewModel for the IntroductionScreen.
 */
public final class IntroductionScreenViewModel extends ViewModel {

    /**
     * Writable backing flow, private so only this class can change the state.
     */
    @NotNull
    private final MutableStateFlow<IntroductionScreenUiState> _introductionScreenUiStateFlow;
    /**
     * Read-only view handed out to observers; it always shows the latest value set on the writable
     * flow.
     */
    @NotNull
    private final StateFlow<IntroductionScreenUiState> introductionScreenUiStateFlow;

    @NotNull
    private final SharedPreferencesManager sharedPreferencesManager;

    @Inject
    public IntroductionScreenViewModel(@NotNull SharedPreferencesManager sharedPreferencesManager) {
        this.sharedPreferencesManager = sharedPreferencesManager;

        // the defaults of every field except the carousel animation duration
        _introductionScreenUiStateFlow = StateFlowKt.MutableStateFlow(
                new IntroductionScreenUiState(false, 0,
                        sharedPreferencesManager.getGetCarouselAnimationDuration(),
                        "", true, "", true, true, true,
                        true, kotlin.collections.CollectionsKt.emptyList()));

        introductionScreenUiStateFlow = FlowKt.asStateFlow(_introductionScreenUiStateFlow);
    }

    /**
     * getter for IntroductionScreenUiState StateFlow.
     *
     * @return, StateFlow which includes the IntroductionScreenUiStates values.
     */
    @NotNull
    public final StateFlow<IntroductionScreenUiState> getIntroductionScreenUiStateFlow() {
        return introductionScreenUiStateFlow;
    }

    /**
     * updates the values on data layer.
     *
     * @param values, Updated values for UI State.
     */
    public final void updateIntroductionValues(@NotNull IntroductionScreenUiState values) {
        // Replaces the entire state at once; if the new object equals the current one, StateFlow
        // keeps the old value and collectors see no new emission.
        _introductionScreenUiStateFlow.setValue(values);
    }
}
