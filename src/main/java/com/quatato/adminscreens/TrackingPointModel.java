/*
 * Holds the editable fields of one tracking point and tracks whether the current edits make it
 * ready to submit, notifying a registered listener whenever that ready flag flips. A model built
 * with the two-argument constructor is new: it starts empty and is ready as soon as it is
 * complete. A model built from stored values is not new. Its first call to a tracked setter
 * snapshots the untouched values into origin, and from then on it is ready only while complete and
 * unequal to that snapshot. Proposition and attribute exclude each other, so choosing one clears
 * the other.
 */
package com.quatato.adminscreens;

import androidx.annotation.NonNull;

import com.quatato.utils.StringUtils;

public class TrackingPointModel {

    /**
     * Receives the transitions computed by updateReadyState; a callback fires only when the ready
     * flag actually changes, not on every setter call.
     */
    public interface OnModelStateChangedListener {
        public void onReady();
        public void onNotReady();
    }

    /**
     * Starts a new model with empty text fields and enabled set, leaving id, path and createdDate
     * null; readiness is then decided by isIncomplete alone, since origin is never taken for a new
     * model.
     */
    public TrackingPointModel(String interactionId, String trackingPointType) {
        this.name = "";
        this.propositionId = "";
        this.propositionName = "";
        this.attributeId = "";
        this.attributeName = "";
        this.eventTypeId = "";
        this.eventTypeName = "";
        this.enabled = true;
        this.isNew = true;
        this.interactionId = interactionId;
        this.trackingPointType = trackingPointType;
    }

    /**
     * Loads a stored tracking point: isNew stays false and origin null, so the first tracked
     * setter call snapshots these values, and hasRequiredFields always passes. ready starts false
     * and is not recomputed until a tracked setter runs.
     */
    public TrackingPointModel(String name,
                              String id,
                              String path,
                              String interactionId,
                              String propositionId,
                              String propositionName,
                              String attributeId,
                              String attributeName,
                              String eventTypeId,
                              String eventTypeName,
                              String trackingPointType,
                              boolean isCompletionActivity,
                              String createdDate,
                              boolean isEnabled) {
        this.name = name;
        this.id = id;
        this.path = path;
        this.interactionId = interactionId;
        this.propositionId = propositionId;
        this.propositionName = propositionName;
        this.attributeId = attributeId;
        this.attributeName = attributeName;
        this.eventTypeId = eventTypeId;
        this.eventTypeName = eventTypeName;
        this.trackingPointType = trackingPointType;
        this.completionActivity = isCompletionActivity;
        this.createdDate = createdDate;
        this.enabled = isEnabled;
    }

    /**
     * Used only by copy, to set every field, state flags included, in one call.
     */
    private TrackingPointModel(TrackingPointModel origin,
                               boolean mutated,
                               boolean isReady,
                               boolean isNew,
                               String name,
                               String id,
                               String path,
                               String interactionId,
                               String propositionId,
                               String propositionName,
                               String attributeId,
                               String attributeName,
                               String eventTypeId,
                               String eventTypeName,
                               String trackingPointType,
                               boolean isCompletionActivity,
                               String createdDate,
                               boolean isEnabled) {
        this.origin = origin;
        this.mutated = mutated;
        this.ready = isReady;
        this.isNew = isNew;
        this.name = name;
        this.id = id;
        this.path = path;
        this.interactionId = interactionId;
        this.propositionId = propositionId;
        this.propositionName = propositionName;
        this.attributeId = attributeId;
        this.attributeName = attributeName;
        this.eventTypeId = eventTypeId;
        this.eventTypeName = eventTypeName;
        this.trackingPointType = trackingPointType;
        this.completionActivity = isCompletionActivity;
        this.createdDate = createdDate;
        this.enabled = isEnabled;
    }

    /*
     * Copies the values and removes states and origin so copies aren't nested exponentially
     */
    private TrackingPointModel copy() {
        // The copy gets no listener and a delete flag of false; because its origin is null,
        // toString of the live model nests at most one level deep.
        return new TrackingPointModel(
                null,
                false,
                false,
                false,
                this.name,
                this.id,
                this.path,
                this.interactionId,
                this.propositionId,
                this.propositionName,
                this.attributeId,
                this.attributeName,
                this.eventTypeId,
                this.eventTypeName,
                this.trackingPointType,
                this.completionActivity,
                this.createdDate,
                this.enabled
        );
    }

    String id;
    String name;
    String path;
    String interactionId;
    String propositionId;
    String propositionName;
    String attributeId;
    String attributeName;
    String eventTypeId;
    String eventTypeName;
    String trackingPointType;
    private boolean completionActivity;
    String createdDate;
    boolean enabled;

    /**
     * Snapshot of a stored model's values taken before its first tracked change; it stays null for
     * a new model.
     */
    TrackingPointModel origin;
    private boolean mutated;
    private boolean valid;
    private boolean ready;
    private boolean isNew;
    private boolean delete = false;

    /**
     * May be null, in which case updateReadyState still changes ready but notifies nobody.
     */
    OnModelStateChangedListener listener;

    /**
     * False only for a new model that has neither a proposition id nor an attribute id; a stored
     * model passes whatever these ids hold.
     */
    private boolean hasRequiredFields() {
        return !(this.isNew && StringUtils.isEmpty(this.propositionId) && StringUtils.isEmpty(this.attributeId));
    }

    /**
     * Incomplete when the name or event type id is empty, or when a new model lacks both a
     * proposition and an attribute.
     */
    private boolean isIncomplete() {
        return StringUtils.isEmpty(this.name) ||
                !hasRequiredFields() ||
                StringUtils.isEmpty(this.eventTypeId);
    }

    /**
     * ready becomes "complete" when there is no origin, otherwise "complete and different from
     * origin per equals". Example: a stored model with name A gets setName(B); origin holds A, the
     * values differ, so ready turns true and onReady fires. A later setName(A) makes them equal
     * again, ready turns false and onNotReady fires.
     */
    private void updateReadyState() {

        // if any fields are a complete mutation
        boolean isComplete = !isIncomplete();
        boolean isMutated = this.origin != null && isComplete && !this.equals(origin);

        boolean newInternalReady = (this.origin == null && isComplete) || isMutated;

        if (this.ready != newInternalReady) {
            this.ready = newInternalReady;
            if (this.listener != null) {
                if (this.ready) {
                    this.listener.onReady();
                } else {
                    this.listener.onNotReady();
                }
            }
        }
    }

    // region setter
    public void setName(String name) {
        // The snapshot must come before the assignment below, or origin would already hold the new
        // value and the model could never differ from it; it is taken even when the value turns
        // out unchanged.
        if (this.origin == null && !this.isNew) {
            this.origin = copy();
        }

        // An unchanged value leaves readiness as it is.
        if (this.name.equals(name)) return;
        this.name = name;

        updateReadyState();
    }

    /**
     * Only flags the model; delete is neither compared by equals nor used for readiness.
     */
    public void setDelete(boolean delete) { this.delete = delete; }

    /**
     * Plain assignment with no snapshot or recompute; equals still compares path, so the next
     * tracked setter call takes it into account.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public void setPropositionId(String propositionId) {
        if (this.origin == null && !this.isNew) {
            this.origin = copy();
        }

        // A null id is ignored, but only after the snapshot above, so the call still fixes origin.
        if (propositionId == null) { return; }

        if (propositionId.equals(this.propositionId)) return;
        this.propositionId = propositionId;
        // A proposition replaces any attribute, so the attribute id and name are cleared;
        // propositionName is left for setPropositionName, which does not recompute readiness.
        this.attributeId = "";
        this.attributeName = "";

        updateReadyState();
    }

    public void setPropositionName(String propositionName) {
        this.propositionName = propositionName;
    }

    public void setAttributeId(String attributeId) {
        if (this.origin == null && !this.isNew) {
            origin = copy();
        }

        if (attributeId == null) { return; }

        if (attributeId.equals(this.attributeId)) return;
        this.attributeId = attributeId;
        // Mirror of setPropositionId: the proposition id and name are cleared, so display names
        // must be set after their ids or they are wiped.
        this.propositionId = "";
        this.propositionName = "";

        updateReadyState();
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getAttributeId() {
        return attributeId;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setEventTypeId(String eventTypeId) {
        if (this.origin == null && !this.isNew) {
            this.origin = copy();
        }

        // Compares with the current value; only a real change recomputes readiness.
        if (this.eventTypeId.equals(eventTypeId)) return;
        this.eventTypeId = eventTypeId;

        updateReadyState();
    }

    public String getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    /**
     * No equality short-circuit: every call recomputes readiness, and because equals compares this
     * flag, toggling it back on a stored model returns it to not ready.
     */
    public void setCompletionActivity(boolean completionActivity) {
        if (this.origin == null && !this.isNew) {
            this.origin = copy();
        }

        this.completionActivity = completionActivity;

        updateReadyState();
    }

    /**
     * id is not compared by equals, so changing it never affects readiness.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Like setCompletionActivity, every call recomputes readiness against origin.
     */
    public void setEnabled(boolean enabled) {
        if (this.origin == null && !this.isNew) {
            this.origin = copy();
        }

        this.enabled = enabled;

        updateReadyState();
    }
    // endregion

    // region getter
    public String getEventTypeName() {
        return eventTypeName;
    }

    public String getId() {
        return id;
    }

    public String getInteractionId() {
        return interactionId;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getPropositionId() {
        return propositionId;
    }

    public String getPropositionName() {
        return propositionName;
    }

    public String getTrackingPointType() {
        return trackingPointType;
    }

    public boolean isCompletionActivity() {
        return completionActivity;
    }

    public boolean isDelete() { return delete; }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * Last value computed by updateReadyState; a stored model reports false until a tracked setter
     * runs.
     */
    public boolean isReady() {
        return this.ready;
    }
    // endregion

    public void setOnModelStateChangedListener(OnModelStateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Trims in place with no snapshot or recompute, so trimming alone can change equality with
     * origin without any callback.
     */
    public void trimName() {
        if (this.name != null) this.name = this.name.trim();
    }

    /**
     * Compares persisted values only; id, the three display names, the state flags and the
     * listener are ignored, so changing just a display name never makes a stored model ready.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TrackingPointModel)) return false;

        TrackingPointModel that = (TrackingPointModel) o;

        if (completionActivity != that.completionActivity) return false;
        if (enabled != that.enabled) return false;
        if (createdDate != null ? !createdDate.equals(that.createdDate) : that.createdDate != null)
            return false;
        if (trackingPointType != null ? !trackingPointType.equals(that.trackingPointType) : that.trackingPointType != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (path != null ? !path.equals(that.path) : that.path != null) return false;
        if (interactionId != null ? !interactionId.equals(that.interactionId) : that.interactionId != null)
            return false;
        if (propositionId != null ? !propositionId.equals(that.propositionId) : that.propositionId != null)
            return false;
        if (attributeId != null ? !attributeId.equals(that.attributeId) : that.attributeId != null)
            return false;
        return eventTypeId != null ? eventTypeId.equals(that.eventTypeId) : that.eventTypeId == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, folding each in with the multiply-by-31
        // step, so equal models hash alike.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (interactionId != null ? interactionId.hashCode() : 0);
        result = 31 * result + (propositionId != null ? propositionId.hashCode() : 0);
        result = 31 * result + (attributeId != null ? attributeId.hashCode() : 0);
        result = 31 * result + (eventTypeId != null ? eventTypeId.hashCode() : 0);
        result = 31 * result + (completionActivity ? 1 : 0);
        result = 31 * result + (trackingPointType != null ? trackingPointType.hashCode() : 0);
        result = 31 * result + (createdDate != null ? createdDate.hashCode() : 0);
        result = 31 * result + (enabled ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Includes origin, whose own origin is null, plus the state flags and the listener.
        return "TrackingPointModel{" +
            "origin=" + origin +
            ", mutated=" + mutated +
            ", isValid=" + valid +
            ", isReady=" + ready +
            ", isNew=" + isNew +
            ", isDelete=" + delete +
            ", name='" + name + '\'' +
            ", path='" + path + '\'' +
            ", interactionId='" + interactionId + '\'' +
            ", propositionId='" + propositionId + '\'' +
            ", propositionName='" + propositionName + '\'' +
            ", attributeId='" + attributeId + '\'' +
            ", attributeName='" + attributeName + '\'' +
            ", eventTypeId='" + eventTypeId + '\'' +
            ", eventTypeName='" + eventTypeName + '\'' +
            ", trackingPointType='" + trackingPointType + '\'' +
            ", isCompletionActivity=" + completionActivity +
            ", id='" + id + '\'' +
            ", createdDate='" + createdDate + '\'' +
            ", enabled=" + enabled +
            ", onModelStateChangedListener=" + listener +
            '}';
    }
}
