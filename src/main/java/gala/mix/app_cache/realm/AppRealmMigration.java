/*
 * Upgrades a stored Realm schema one version at a time, from any version between 1 and 29, to the
 * newest layout. Each block matches one version, changes the schema, then increments oldVersion so
 * the next block runs too. An old database therefore passes through every later step in order.
 * newVersion is never read. An oldVersion below 1 or above 29 matches no block and leaves the
 * schema unchanged.
 */
package gala.mix.app_cache.realm;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class AppRealmMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // All changes go through this schema. Later steps look classes up by name with get, which
        // relies on each class already existing in the stored file or having been created by an
        // earlier step.
        RealmSchema schema = realm.getSchema();

        // DynamicRealm exposes an editable schema
        
        if (oldVersion == 1) {
        	        	
        	// Existing DBWalkDay rows receive the type's default value for the new int field, as
        	// with the other addField calls on existing classes below.
        	schema.get("DBWalkDay")
        		.addField("coinNextAd", int.class);
        	
            oldVersion++;
        }
        
        if (oldVersion == 2) {
        	        	
            // Version 2 needs no schema change but still increments, so the chain reaches the
            // version 3 step.
            oldVersion++;
        }     
        
        if (oldVersion == 3) {
        	        	
        	// analytics
        	schema.create("DBFirebaseFunnel")
                .addField("screenProperty", String.class)
                .addPrimaryKey("screenProperty");
        	
            oldVersion++;
        }
        
        // sensorActivatedAt goes into both the local and the UTC day classes; only the UTC class
        // also gets changedBySensor.
        if (oldVersion == 4) {
        	        	
        	// local
    		schema.get("DBWalkDay")
    			.addField("sensorActivatedAt", long.class);   // use milliseconds
    		
        	// total
    		schema.get("DBWalkDayUTC")
	    		.addField("sensorActivatedAt", long.class)
	    		.addField("changedBySensor", boolean.class);
        	
            oldVersion++;
        }
        
        if (oldVersion == 5) {
        	
	        // ACHIEVEMENTS
	        schema.create("DAchievement")
	            .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
	            .addField("achievementTypeId", int.class)
	            .addField("bonusCoin", int.class)
	            .addField("name", String.class)
	            .addField("message", String.class)
	            .addField("completeDate", String.class)
	            
	            .addField("iconUrl", String.class)
	            .addField("iconColor", String.class);
	        
	        oldVersion++;
        }
        
        // The same two step-count fields are added to both day classes so that they stay alike.
        if (oldVersion == 6) {
        	        	
        	// local
    		schema.get("DBWalkDay")
    			.addField("stepsCounter", int.class)
    			.addField("stepsAccelerometer", int.class);
    		
        	// total
    		schema.get("DBWalkDayUTC")
	    		.addField("stepsCounter", int.class)
	    		.addField("stepsAccelerometer", int.class);
        	
            oldVersion++;
        }
        
        if (oldVersion == 7) {
        	        	
    		schema.get("DBDeviceActivity")
    			.addField("createdAt", long.class);
    		
        	
            oldVersion++;
        }
        
        if (oldVersion == 8) {
        	        	
    		// DUserReward is extended here and at steps 15 and 29 but is never created in this
    		// migration, so it must already exist in any file at version 8.
    		schema.get("DUserReward")
    			.addField("additionalText", String.class);
        	
            oldVersion++;
        }
        
        if (oldVersion == 9) {
	    	// no is the int primary key. Steps 10 and 11 add fields to this class, so this
	    	// creation must run before them.
	    	schema.create("DBTimeLog")
	    	    .addField("no", int.class, FieldAttribute.PRIMARY_KEY)
	    	    .addField("timeUTC", long.class)
	    	    .addField("timeLocal", long.class)
	    	    .addField("offset", long.class)
	    	    .addField("timeZone", String.class)
	    	    .addField("dateLocal", int.class);
        	
            oldVersion++;
        }
        
        if (oldVersion == 10) {
    		schema.get("DBTimeLog")
	    		.addField("networkType", String.class);
        	
            oldVersion++;
        }
        
        if (oldVersion == 11) {
        	        	
    		schema.get("DBTimeLog")
    			.addField("timeUTCStr", String.class)
    			.addField("timeLocalStr", String.class);
        	
            oldVersion++;
        }
        
        if (oldVersion == 12) {
	    	schema.create("DBTimeProblem")
	    	    .addField("no", int.class, FieldAttribute.PRIMARY_KEY)
	    	    .addField("sensorActivatedAt", long.class)
	    	    .addField("localAt", long.class)
	    	    .addField("offset", long.class)
	    	    .addField("timeZone", String.class)
	    	    	    	    
	    		.addField("sensorActivatedAtStr", String.class)
	    		.addField("localAtStr", String.class)
	    		
	    	    .addField("dateLocal", int.class);
        	
            oldVersion++;
        }
        
        if (oldVersion == 13) {
	    	// DPermissionImage and DAppData are created first because DDeviceBatterySetting below
	    	// takes their schemas for its two list fields. Step 16 later adds isAutoSetting to it.
	    	schema.create("DPermissionImage")
	    	    .addField("title", String.class)
	    	    .addField("imgUrl", String.class);
	    	
	    	schema.create("DAppData")
	    	    .addField("key", String.class)
	    	    .addField("value", String.class);
	    	
	    	schema.create("DDeviceBatterySetting")
	    	    .addField("localId", String.class, FieldAttribute.PRIMARY_KEY)
	    	    .addField("id", int.class)
	    	    .addField("checksum", int.class)
	    	    .addField("cachedAt", long.class)
	    	    .addField("title", String.class)
	    	    .addField("packageName", String.class)
	    	    .addField("activityName", String.class)
	    	    
	    		.addRealmListField("imgData", schema.get("DPermissionImage"))
	    		.addRealmListField("appData", schema.get("DAppData"));
        	
            oldVersion++;
        }
        
        if (oldVersion == 14) {
        	        	
    		schema.get("DBWalkDay")
    			.addField("autoCoinEnabledLocallyAt", long.class)
    			.addField("autoCoinEnabledRemotelyAt", long.class);
        	
            oldVersion++;
        }
        
        if (oldVersion == 15) {
        	        	
    		schema.get("DUserReward")
    			.addField("redeemCodeType", String.class);
        	
            oldVersion++;
        }

        if (oldVersion == 16) {

            schema.get("DDeviceBatterySetting")
                    .addField("isAutoSetting", boolean.class);

            oldVersion++;
        }

        if (oldVersion == 17) {

            // Keyed by createdAt; steps 18 and 19 extend this class with the date and sync fields
            // that DBBatteryOptimization reads.
            schema.create("DBBatteryOptimization")
                    .addField("createdAt", long.class, FieldAttribute.PRIMARY_KEY)
                    .addField("isIgnoring", boolean.class)
                    .addField("dateTime", String.class);

            oldVersion++;
        }

        if (oldVersion == 18) {

            schema.get("DBBatteryOptimization")
                    .addField("date", int.class);

            oldVersion++;
        }

        if (oldVersion == 19) {

            schema.get("DBBatteryOptimization")
                    .addField("synced", boolean.class)
                    .addField("syncedDateTime", String.class);

            oldVersion++;
        }

        if (oldVersion == 20) {

            // date is indexed alongside the createdAt key, and steps 21, 23, 26 and 27 add further
            // flags to this class.
            schema.create("DBStepSensorLog")
                    .addField("createdAt", long.class, FieldAttribute.PRIMARY_KEY)
                    .addField("date", int.class, FieldAttribute.INDEXED)
                    .addField("addedSteps", long.class)
                    .addField("totalSteps", long.class)
                    .addField("addedTime", long.class)
                    .addField("totalTime", long.class);

            oldVersion++;
        }

        if (oldVersion == 21) {

            schema.get("DBStepSensorLog")
                    .addField("isStepCounter", boolean.class);

            oldVersion++;
        }

        if (oldVersion == 22) {

            schema.create("DBBatteryOptimizationLog")
                    .addField("createdAt", long.class, FieldAttribute.PRIMARY_KEY)
                    .addField("dateTime", String.class)

                    .addField("saveType", int.class)
                    .addField("finalDisplayAnyway", boolean.class)
                    .addField("fromMain", boolean.class)
                    .addField("itemChanged", boolean.class)
                    .addField("prefDisplayed", boolean.class)
                    .addField("prefConfirmed", boolean.class);

            oldVersion++;
        }

        if (oldVersion == 23) {

            schema.get("DBStepSensorLog")
                    .addField("isTooFastStep", boolean.class);

            oldVersion++;
        }

        if (oldVersion == 24) {

            // type is the String primary key, so each popup type can have at most one row.
            schema.create("DBRankingPopup")
                    .addField("type", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("message", String.class)
                    .addField("button", String.class)
                    .addField("command", String.class);

            oldVersion++;
        }

        if (oldVersion == 25) {

            // The new field is also indexed, like date in DBStepSensorLog.
            schema.get("DBWalkDayUTC")
                    .addField("stepsPreSynced", int.class, FieldAttribute.INDEXED);

            oldVersion++;
        }

        if (oldVersion == 26) {

            schema.get("DBStepSensorLog")
                    .addField("deviceActivityHighestType", int.class)
                    .addField("deviceActivityHighestConfidence", int.class);

            oldVersion++;
        }

        if (oldVersion == 27) {

            schema.get("DBStepSensorLog")
                    .addField("isInVehicle", boolean.class);

            oldVersion++;
        }

        if (oldVersion == 28) {

            // DReward is extended but never created here, so it must already exist at version 28.
            schema.get("DReward")
                    .addField("hasActiveItem", boolean.class);

            oldVersion++;
        }

        if (oldVersion == 29) {

            // The last step leaves oldVersion unchanged because no later block reads it.
            schema.get("DUserReward")
                    .addField("isRedeemCodeUrlCached", boolean.class);
        }

    }
}
