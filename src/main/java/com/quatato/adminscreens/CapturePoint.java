/*
 * Holds one editable capture point: its identifying fields, its value and text, and display data
 * taken from server attribute data. The setters for value, text and required recompute validity
 * and notify the listener only when the valid flag flips. For a point whose visible flag is false,
 * the first such edit stores a copy of the current fields in parent. From then on the point counts
 * as valid only while its text and value are non-empty and it differs from that copy under equals.
 * equals and hashCode ignore description, caption, alias and key API name.
 */
package com.quatato.adminscreens;

import android.text.TextUtils;

import com.quatato.android.infrastructure.server.entitys.AttributeData;
import com.quatato.utils.StringUtils;

public class CapturePoint {

    private AttributeData attributeData;
    private boolean enabled = false;
    private String description = "";
    private String dataType = "";
    private String caption = "";
    /**
     * Receives onReady or onNotReady when validity flips. It may stay null, in which case changes
     * are silent.
     */
    TrackingPointModel.OnModelStateChangedListener listener;

    // Snapshot taken before the first edit; used to detect whether anything changed
    CapturePoint parent;
    private boolean nestedCopy;
    /**
     * Last computed validity. It starts false, so the first computation that finds the point valid
     * fires onReady.
     */
    private boolean valid;
    /**
     * Only the id-only constructor sets this to true. While it is false, the first edit through
     * setValue, setText or setRequired snapshots the point into parent.
     */
    private boolean visible;
    private String attribute;
    private String value;
    private String path;
    private String elementName;
    private String domainName;
    private int captureDelay;
    private String elementType;
    private boolean required;
    private String captureType;
    private String propositionId;
    private String interactionId;
    private String id;
    private String text;
    private String name;
    private String typeName;

    /**
     * Both start empty and are replaced only by non-empty values from applyAttributeData.
     */
    private String keyApiName = "";
    private String alias = "";

    /**
     * Creates a placeholder with empty value and text, required set and visible true. Because
     * visible is true, no parent snapshot is ever taken, so validity depends only on text and
     * value being non-empty.
     */
    public CapturePoint(String id) {
        typeName = "";
        value = "";
        required = true;
        text = "";
        keyApiName = "";
        alias = "";
        visible = true;
        this.id = id;
    }

    /**
     * Example: text "Price", value "42" and a parent with the same fields gives false, because
     * equals(parent) holds. Changing the value to "43" makes it true and fires onReady once. Edits
     * that keep the same flag fire nothing.
     */
    private void updateValidity() {
        boolean newIsValid = !hasMissingValue();
        // Parsed as (newIsValid && parent != null) ? ... : newIsValid, so the parent comparison
        // runs only when both strings are present and a snapshot exists.
        newIsValid = newIsValid && parent != null ? newIsValid && !equals(parent) : newIsValid;
        boolean isValidStateChanged = valid != newIsValid;

        valid = newIsValid;

        if (isValidStateChanged && listener != null) {
            if (valid) {
                listener.onReady();
            } else {
                listener.onNotReady();
            }
        }
    }

    /**
     * Empty text or an empty value makes the point invalid whether or not it is required.
     */
    private boolean hasMissingValue(){
        return StringUtils.isEmpty(text) || StringUtils.isEmpty(value);
    }

    /**
     * Copies every field that equals compares, plus typeName, with parent null and valid and
     * visible false. Description, caption, alias, key API name and the listener are not copied,
     * and equals does not compare them.
     */
    private CapturePoint copy() {
        return new CapturePoint(
            null,
            false,
            false,
            false,
            attribute,
            value,
            path,
            elementName,
            domainName,
            captureDelay,
            elementType,
            required,
            captureType,
            propositionId,
            interactionId,
            id,
            text,
            name,
            typeName
        );
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setValue(String value) {
        // The snapshot is taken before the equality check, so even setting the same value creates
        // the parent copy. An unchanged value then returns without touching validity.
        if (this.parent == null && !this.visible) {
            this.parent = this.copy();
        }
        if (this.value.equals(value)) {
            return;
        }
        this.value = value;
        updateValidity();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setElementType(String elementType) {
        this.elementType = elementType;
    }

    /**
     * Unlike setValue and setText, this always recomputes validity, even when the flag is
     * unchanged.
     */
    public void setRequired(boolean required) {
        if (this.parent == null && !this.visible) {
            this.parent = this.copy();
        }
        this.required = required;
        updateValidity();
    }

    public void setKeyApiName(String keyApiName){
        this.keyApiName = keyApiName;
    }

    public void setText(String text) {
        if(this.parent == null && !this.visible) {
            this.parent = this.copy();
        }
        if(this.text.equals(text)) {
            return;
        }
        this.text = text;
        updateValidity();
    }

    public void setListener(TrackingPointModel.OnModelStateChangedListener listener) {
        this.listener = listener;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public String getDisplayName() {
        // Prefers the alias from attribute data and falls back to the description, which may be
        // empty.
        return (!TextUtils.isEmpty(alias)) ? alias : getDescription();
    }

    public String getAttribute() {
        return attribute;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public boolean equals(Object o) {
        // Null fields match only other null fields. typeName, description and caption are not
        // compared.
        if (this == o) return true;
        if (!(o instanceof CapturePoint)) return false;

        CapturePoint that = (CapturePoint) o;

        if (required != that.required) return false;
        if (captureDelay != that.captureDelay) return false;
        if (attribute != null ? !attribute.equals(that.attribute) : that.attribute != null)
            return false;
        if (path != null ? !path.equals(that.path) : that.path != null) return false;
        if (value != null ? !value.equals(that.value) : that.value != null) return false;
        if (text != null ? !text.equals(that.text) : that.text != null) return false;
        if (elementName != null ? !elementName.equals(that.elementName) : that.elementName != null)
            return false;
        if (domainName != null ? !domainName.equals(that.domainName) : that.domainName != null)
            return false;
        if (elementType != null ? !elementType.equals(that.elementType) : that.elementType != null)
            return false;
        if (captureType != null ? !captureType.equals(that.captureType) : that.captureType != null)
            return false;
        if (interactionId != null ? !interactionId.equals(that.interactionId) : that.interactionId != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        return propositionId != null ? propositionId.equals(that.propositionId) : that.propositionId == null;
    }

    public String getDataType() {
        return dataType;
    }

    public int getCaptureDelay() {
        return captureDelay;
    }

    public String getCaptureType() {
        return captureType;
    }

    @Override
    public int hashCode() {
        // Hashes only fields that equals also compares, so points that are equal under equals
        // always get the same hash.
        int result = (text != null ? text.hashCode() : 0);
        result = 31 * result + (elementName != null ? elementName.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (propositionId != null ? propositionId.hashCode() : 0);
        result = 31 * result + (attribute != null ? attribute.hashCode() : 0);
        result = 31 * result + captureDelay;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (domainName != null ? domainName.hashCode() : 0);
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (interactionId != null ? interactionId.hashCode() : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (required ? 1 : 0);
        return result;
    }

    public String getCaption() {
        return caption;
    }

    public String getValue() {
        return value;
    }

    public String getSourceType() {
        // Fixed for every capture point; no field affects it.
        return "CUSTOMER_DATA";
    }

    public String getInteractionId() {
        return interactionId;
    }

    public String getElementType() {
        return elementType;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getElementName() {
        return elementName;
    }

    public String getPropositionId() {
        return propositionId;
    }

    public String getName() {
        return name;
    }

    public boolean hasKeyApiName() {
        return !TextUtils.isEmpty(keyApiName);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Trims in place without the snapshot or validity update that setText performs, so the
     * listener is not told of the change.
     */
    public void trimText() {
        if(text != null) {
            this.text = text.trim();
        }
   }

    /**
     * A null argument leaves the point unchanged. The id goes through setValue, so it may take the
     * snapshot and recompute validity. Description and data type are assigned afterwards, without
     * a validity update.
     */
    public void applyAttributeData(AttributeData attributeData) {
        if (attributeData == null){
            return;
        }

        this.attributeData = attributeData;

        if(!TextUtils.isEmpty(attributeData.getKeyApiName())) {
            this.keyApiName = attributeData.getKeyApiName();
        }

        if(!TextUtils.isEmpty(attributeData.getAlias())) {
            this.alias = attributeData.getAlias();
        }

        setValue(attributeData.getId());
        description = attributeData.getName();
        dataType = attributeData.getDataType();
    }

    /**
     * Leaves visible false, so the first value, text or required edit snapshots the loaded state
     * into parent. Description, caption and data type stay empty until set.
     */
    public CapturePoint(String attribute,
                                   String value,
                                   String path,
                                   String elementName,
                                   String domainName,
                                   int captureDelay,
                                   String elementType,
                                   boolean required,
                                   String captureType,
                                   String propositionId,
                                   String interactionId,
                                   String id,
                                   String text,
                                   String name,
                                   String typeName) {
        this.attribute = attribute;
        this.value = value;
        this.path = path;
        this.elementName = elementName;
        this.domainName = domainName;
        this.captureDelay = captureDelay;
        this.elementType = elementType;
        this.required = required;
        this.captureType = captureType;
        this.propositionId = propositionId;
        this.interactionId = interactionId;
        this.id = id;
        this.text = text;
        this.name = name;
        this.typeName = typeName;
    }

    /**
     * Used only by copy to build the parent snapshot with its flags set explicitly.
     */
    private CapturePoint(CapturePoint parent,
                    boolean nestedCopy,
                    boolean valid,
                    boolean visible,
                    String attribute,
                    String value,
                    String path,
                    String elementName,
                    String domainName,
                    int captureDelay,
                    String elementType,
                    boolean required,
                    String captureType,
                    String propositionId,
                    String interactionId,
                    String id,
                    String text,
                    String name,
                    String typeName) {
        this.parent = parent;
        this.nestedCopy = nestedCopy;
        this.valid = valid;
        this.visible = visible;
        this.attribute = attribute;
        this.value = value;
        this.path = path;
        this.elementName = elementName;
        this.domainName = domainName;
        this.captureDelay = captureDelay;
        this.elementType = elementType;
        this.required = required;
        this.captureType = captureType;
        this.propositionId = propositionId;
        this.interactionId = interactionId;
        this.id = id;
        this.text = text;
        this.name = name;
        this.typeName = typeName;
    }

}
