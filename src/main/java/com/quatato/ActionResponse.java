package com.quatato;

/**
 * One response an in-app notification offers: its id, the button it answers, and the URL it
 * opens, outside the app (EXTERNAL) or in the SDK's browser (IN_APP).
 */
public class ActionResponse {
    public enum ActionType { EXTERNAL, IN_APP }

    public enum ButtonType { POSITIVE }

    private String id;
    private String url;
    private ButtonType buttonType;
    private String actionType;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public ButtonType getButtonType() {
        return buttonType;
    }

    public String getActionType() {
        return actionType;
    }
}
