// Stand-in for Realm (io.realm): a list field of a model. Stored objects keep their list; copies into and
// out of the store copy the list and its elements.
package io.realm;

import java.util.ArrayList;

/**
 * A plain ArrayList, never managed or live, unlike Realm's.
 */
public class RealmList<E> extends ArrayList<E> {
}
