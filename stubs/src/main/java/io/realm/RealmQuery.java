// Stand-in for Realm (io.realm): a query over the stored objects of one class (or over earlier results),
// computed from the objects' field values. Conditions are joined with AND, then the sort and the limit apply.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.regex.Pattern;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Supplier<List<E>> source;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private Comparator<Object> order;
    private long limit = -1;

    RealmQuery(Realm realm, Class<E> clazz, Supplier<List<E>> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        Field field = Models.field(clazz, fieldName);
        conditions.add(o -> test.test(Models.get(o, field)));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        return add(fieldName, v -> Models.compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return add(fieldName, v -> (casing == Case.INSENSITIVE && v != null && value != null)
                ? ((String) v).equalsIgnoreCase(value) : Models.compare(v, value) == 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, Object value) {
        return add(fieldName, v -> v != null && Models.compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Object value) {
        return add(fieldName, v -> v != null && Models.compare(v, value) >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, Object value) {
        return add(fieldName, v -> v != null && Models.compare(v, value) < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Object value) {
        return add(fieldName, v -> v != null && Models.compare(v, value) <= 0);
    }

    /**
     * '*' matches any run of characters and '?' one character.
     */
    public RealmQuery<E> like(String fieldName, String pattern, Case casing) {
        StringBuilder regex = new StringBuilder();
        for (char c : pattern.toCharArray())
            regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
        Pattern p = Pattern.compile(regex.toString(), Pattern.DOTALL
                | (casing == Case.INSENSITIVE ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0));
        return add(fieldName, v -> v != null && p.matcher((String) v).matches());
    }

    /**
     * Groups only bracket conditions; as every condition is joined with AND, a group does not change the
     * result.
     */
    public RealmQuery<E> beginGroup() {
        return this;
    }

    public RealmQuery<E> endGroup() {
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /**
     * A later sort orders the objects the earlier sorts left equal.
     */
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<Object> c = RealmResults.comparator(clazz, fieldName, sortOrder);
        order = (order == null) ? c : order.thenComparing(c);
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1)
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        this.limit = limit;
        return this;
    }

    List<E> evaluate() {
        List<E> result = new ArrayList<>();
        for (E o : source.get()) {
            boolean match = true;
            for (int i = 0; match && i < conditions.size(); i++)
                match = conditions.get(i).test(o);
            if (match)
                result.add(o);
        }
        if (order != null)
            result.sort(order);
        if (limit >= 0 && result.size() > limit)
            result = new ArrayList<>(result.subList(0, (int) limit));
        return result;
    }

    /**
     * The results run this query again after each change to the Realm.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, this::evaluate);
    }

    /**
     * Computed at once, so the results are already loaded.
     */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        List<E> result = evaluate();
        return result.isEmpty() ? null : result.get(0);
    }

    public long count() {
        return evaluate().size();
    }
}
