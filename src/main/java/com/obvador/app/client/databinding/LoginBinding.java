/*
 * Abstract binding for a login layout that exposes three buttons, a progress image and a message
 * text as final views, all set through the protected constructor. It also holds a
 * LiveActions-typed loginViewModel field for subclasses, but declares no abstract setter for it.
 */
package com.obvador.app.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.presentation.login.viewmodel.LoginActions;
import com.obvador.app.platform.view.common.ProgressImageView;

public abstract class LoginBinding extends ViewDataBinding {

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ProgressImageView progressImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button secondaryButton;
  @NonNull
  public final Button tertiaryButton;

  /**
   * Typed as LoginActions, so any implementation of that type can be stored here.
   */
  protected LoginActions loginViewModel;

  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, ProgressImageView progressImage, TextView messageText,
      Button secondaryButton, Button tertiaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.progressImage = progressImage;
    this.messageText = messageText;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
  }


}
