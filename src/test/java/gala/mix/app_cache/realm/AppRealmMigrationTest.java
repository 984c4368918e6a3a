/*
 * Builds a store at schema version 25 that holds four model classes without the fields added since
 * then. It then opens the app's own Realm configuration so its migration runs, and checks that
 * each class can be queried. declareOld rebuilds each older class from the model by reflection
 * through the DynamicRealm schema API. The dynamic instance is closed before the app's
 * configuration opens the store.
 */
package gala.mix.app_cache.realm;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import gala.mix.app_cache.realm.netModel.DReward;
import gala.mix.app_cache.realm.netModel.DUserReward;
import gala.mix.place.MasterApplication;
import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObjectSchema;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A store written by an older release (schema 25) opens at the app's schema 30 with its classes usable. */
@RunWith(RobolectricTestRunner.class)
public class AppRealmMigrationTest {

    /** The class as stored before the given fields were added. */
    private static void declareOld(DynamicRealm old, Class<?> model, String... addedLater) {
        // The class name is the model's simple name, which is the name Realm keys its schema
        // classes by.
        RealmObjectSchema s = old.getSchema().create(model.getSimpleName());
        for (Field f : model.getDeclaredFields()) {
            // Leaves out what Realm doesn't store (static, transient, synthetic and @Ignore
            // fields) and the fields named as added later, so the created class has the older
            // layout.
            if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic()
                    || f.isAnnotationPresent(Ignore.class) || Arrays.asList(addedLater).contains(f.getName())) continue;
            // The primary key keeps its attribute, so the migrated class finds the same key on the
            // old data.
            if (f.isAnnotationPresent(PrimaryKey.class)) s.addField(f.getName(), f.getType(), FieldAttribute.PRIMARY_KEY);
            else s.addField(f.getName(), f.getType());
        }
    }

    @Test
    public void storeAtVersion25MigratesTo30() {
        // A version below the app's makes the later open run the migration starting from 25.
        DynamicRealm old = DynamicRealm.getInstance(new RealmConfiguration.Builder().schemaVersion(25).build());
        declareOld(old, DBWalkDayUTC.class, "stepsPreSynced");
        declareOld(old, DBStepSensorLog.class, "deviceActivityHighestType", "deviceActivityHighestConfidence", "isInVehicle");
        declareOld(old, DReward.class, "hasActiveItem");
        declareOld(old, DUserReward.class, "isRedeemCodeUrlCached");
        // Closing releases the dynamic instance before the typed Realm opens with a different
        // schema.
        old.close();
        // Opening with the app's configuration runs the migration, and a failure in it ends the
        // test here.
        try (Realm realm = Realm.getInstance(MasterApplication.getInstance().getRealmConfiguration())) {
            for (Class<? extends io.realm.RealmObject> c : Arrays.asList(DBWalkDayUTC.class, DBStepSensorLog.class, DReward.class, DUserReward.class)) {
                // No rows were written, so an empty result shows that each class can be queried
                // under the migrated schema.
                assertTrue(realm.where(c).findAll().isEmpty());
            }
        }
    }
}
