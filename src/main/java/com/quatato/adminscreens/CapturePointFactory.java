/*
 * Builds capture point and tracking point models for the admin screens from the interaction region
 * that contentBase holds for an interaction id. Each lookup scans the region's array and takes the
 * first entry with the requested id. When the region or the entry is absent, it logs a warning and
 * returns a placeholder, so callers get a model instead of null. A found capture point is filled
 * from the capture's fields and then from its attribute data. A found tracking point is copied
 * field by field into a TrackingPointModel.
 */
package com.quatato.adminscreens;

import com.quatato.ContentBase;
import com.quatato.ServiceLocator;
import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.entitys.TrackingPointData;
import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

public class CapturePointFactory {


    public static CapturePoint createCapturePoint(ContentBase contentBase, String trackingPointId, String interactionId, String capturePointId) {
        InteractionRegionResponse interactionRegion = contentBase.getInteractionRegion(interactionId);
        CapturePoint capturePoint;

        Captures captures = null;
        if( interactionRegion != null) {
            Captures[] capturePoints = interactionRegion.getData().getCapturePoints();
            for (int i=0; i<capturePoints.length; i++){
                // Entries with a null id are skipped, so a null capturePointId never matches and
                // produces the placeholder.
                if (capturePoints[i].getId() != null && capturePoints[i].getId().equals(capturePointId)) {
                    captures = capturePoints[i];
                    break;
                }
            }
        }

        if (captures == null) {
            // The message is passed as a lambda rather than a built string. The placeholder takes
            // trackingPointId as its id and stays invalid until both text and value are set.
            ServiceLocator.getLogger().warn(null, () -> captureNotFoundMessage(capturePointId));
            capturePoint = new CapturePoint(trackingPointId);
        } else {
            capturePoint = new CapturePoint(
                captures.getAttribute(),
                captures.getDataAdapterAttributeId(),
                captures.getCapturePhase(),
                captures.getPath(),
                captures.getDomainName(),
                captures.getCaptureDelay(),
                captures.getElementType(),
                captures.isEnabled(),
                captures.getCaptureType(),
                captures.getPropositionId(),
                captures.getElementName(),
                captures.getInteractionId(),
                captures.getName(),
                captures.getTypeName(),
                captures.getId()
            );
            // Applied after construction, so keyApiName, alias, description and data type come
            // from the attribute data. Because setValue runs, the pre-edit state is snapshotted
            // into parent before the attribute id replaces the value.
            capturePoint.applyAttributeData(captures.getDataAdapterAttribute());
        }
        return capturePoint;
    }

    public static CapturePoint createEmptyCapturePoint(String trackingPointId) {
        // The same placeholder that createCapturePoint falls back to.
        return new CapturePoint(trackingPointId);
    }

    public static TrackingPointModel createTrackingPoint(String trackingPointId, String interactionId){
        return new TrackingPointModel(trackingPointId, interactionId);
    }

    public static TrackingPointModel createTrackingPointFromResponse(ContentBase contentBase, String trackingPointId, String interactionId, String trackingElementId) {
        InteractionRegionResponse interactionRegion = contentBase.getInteractionRegion(interactionId);
        TrackingPointModel model;

        TrackingPointData trackingPoint = null;

        if(interactionRegion != null) {
            TrackingPointData[] trackingPoints = interactionRegion.getData().getTrackingPoints();
            for (int i = 0; i < trackingPoints.length; i++) {
                if (trackingPoints[i].getId().equals(trackingElementId)) {
                    trackingPoint = trackingPoints[i];
                    break;
                }
            }
        }
        if (trackingPoint == null){
            ServiceLocator.getLogger().warn(null, () -> trackingPointNotFoundMessage(trackingElementId));
            // The fallback passes the literal "ON_LOAD" where createTrackingPoint passes
            // interactionId.
            model = new TrackingPointModel(trackingPointId, "ON_LOAD");
        } else {
            model = new TrackingPointModel(
                trackingPoint.getName(),
                trackingPoint.getId(),
                trackingPoint.getPath(),
                trackingPoint.getInteractionId(),
                trackingPoint.getPropositionId(),
                trackingPoint.getPropositionName(),
                trackingPoint.getDataAdapterAttributeId(),
                trackingPoint.getDataAdapterAttributeName(),
                trackingPoint.getEventTypeId(),
                trackingPoint.getEventTypeName(),
                trackingPoint.getTrackingPointType(),
                trackingPoint.isGoalCompletion(),
                trackingPoint.getCreatedDate(),
                trackingPoint.isEnabled()
            );
        }
        return model;
    }

    private static String captureNotFoundMessage(String id) {
        return "Capture point with id=" + id + " wasn't found in a server response";
    }

    private static String trackingPointNotFoundMessage(String id) {
        return "Tracking point with id=" + id + " wasn't found in a server response";
    }

}
