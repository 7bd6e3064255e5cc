/*
 * Shows the confirmation screen after a point is created: a title taken from the caption, a
 * message taken from the Spanned text, and one button. The caller must set the caption and message
 * before the view is created, because onViewCreated copies both into the views only once. Pressing
 * the button finishes the hosting activity and then dispatches the action that opens the pop-over.
 */
package com.quatato.adminscreens;

import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.quatato.LayoutIds;
import com.quatato.ServiceLocator;
import com.quatato.ViewIds;
import com.quatato.android.infrastructure.features.popover.PopOverAction;

public class CreateTrackingCapturePointSuccessFragment extends Fragment {

    private AppCompatTextView titleView;
    private AppCompatTextView messageView;
    private AppCompatButton actionButton;

    private Spanned message;
    private String caption;

    public void setMessage(Spanned message) {
        this.message = message;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    private void bindViews(View rootView){
        titleView = rootView.findViewById(ViewIds.titleText);
        messageView = rootView.findViewById(ViewIds.messageText);
        actionButton = rootView.findViewById(ViewIds.actionButton);
    }

    private void setupViews(){
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing first closes this screen, and the dispatched action then asks the
                // shared state holder to open the pop-over.
                getActivity().finish();
                ServiceLocator.getStateHolder().dispatch(PopOverAction.OpenPopOverAction.INSTANCE);
            }
        });
        titleView.setText(caption);
        messageView.setText(message);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the caption and message across configuration changes, since
        // neither is saved in arguments or saved state.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The screen enters by sliding in from the right and leaves by sliding out to the right.
        if (enter) {
            return AnimationUtils.makeInAnimation(getActivity(), false);
        } else {
            return AnimationUtils.makeOutAnimation(getActivity(), true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout parameters are not applied to the
        // root view.
        return inflater.inflate(LayoutIds.createTrackingCapturePointSuccess, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        setupViews();
    }
}
