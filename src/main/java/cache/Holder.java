/*
 * Wraps one payload object, fixed by the constructor and tagged with an integer type, and
 * implements many unrelated interfaces by casting that payload to what each method needs. The
 * payload can be a state cell, an encoded-attributes builder, a selection manager, a fragment
 * host, a cipher cache, a drawing store, a view, a sparse map of pointer snapshots or a
 * depth-ordered node set. Calling a method whose cast does not match the payload fails with a
 * ClassCastException, so the constructor used decides which methods work. Among the methods, only
 * sendRequest and toString branch on type.
 */
package cache;

import auth.JsonBuilder;

import app.auth.AuthException;

import app.keyset.Credential;
import app.keyset.KeysetHelper;

import app.wallet3.JournalQuery;
import app.wallet3.SaveJournalJob;

import app.json.CacheKey;

import app.screen.HandleState;

import oauth.session.TextRanges;

import shared.PositionConverter;
import shared.TaggedRunnable;

import fragment.FragmentHost;
import fragment.HostedFragment;
import fragment.LaunchRequest;
import fragment.OverlayFragment;

import values.ValueSource;

import wrappers.ValueWrapper;

import layout.LayoutCoords;

import text.SelectionManager;

import adjust.SelectionAdjustment;

import flow.DataFlow;
import flow.StateCell;
import flow.StateFlowFactory;

import http.Attributes;
import http.ParameterValues;
import http.UrlCodec;

import stringvalues.StringValuesView;

import gmsrequests.AuthRequest;

import gmsauth.AuthClient;
import gmsauth.AuthServiceProxy;
import gmsauth.ParcelHelpers;

import gmscallbacks.TaskCallback;

import gmstasks.TaskSource;

import gmsclient.BaseProxy;
import gmsclient.ParcelCodec;
import gmsclient.ServiceCallback;
import gmsclient.ServiceClient;
import gmsclient.ServiceInterface;

import gmsdata.RequestData;

import com.google.android.gms.common.internal.BaseGmsClient;

import sparse.LongList;
import sparse.LongSparseMap;
import sparse.SparseMarkers;

import motion.AnimationsProvider;
import motion.CurveSegment;
import motion.FloatAnimation;

import drawing.LocalStore;

import geometry.GeometryChecks;
import geometry.Transformer;

import errors.ExhaustiveError;

import functions.ComposableFunction2;

import runtime.Intrinsics;

import ranges.IndexRange;

import rangeutil.RangeUtils;

import strings.StringFunctions;

import outcomes.BuilderViews;
import outcomes.ResultUtils;

import lang.FieldOption;
import lang.Result;
import lang.UnitValue;

import kcollections.ArrayOps;
import kcollections.ListConverter;
import kcollections.SetConverter;

import collections.ArrayHelpers;

import logging.Logger;

import logext.LogExtensions;

import suspension.CoroutineSingletons;

import coroutines.Continuation;

import async.ClientUtils;
import async.DispatcherSet;

import scheduling.BaseScheduler;
import scheduling.IoScheduler;

import serial.TypeDescriptor;

import store.ErrorState;
import store.FinalState;
import store.StateStore;
import store.StoreState;
import store.UnsetState;
import store.ValueState;

import transforms.WrappedTransform;

import nodes.DepthOrderedSet;
import nodes.NodeComparators;
import nodes.TreeNode;

import checks.StateChecks;

import listeners.CallbackHandler;

import pointer.PointerChange;
import pointer.PointerEventData;
import pointer.PointerSnapshot;

import results.ActivityOutcome;
import results.ResultCallback;

import remote.RemoteCall;

import crypto.EngineSupplier;

import android.os.Parcel;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Observer;

import java.io.Serializable;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

public class Holder implements StateStore, Observer, ResultCallback, RemoteCall, ParameterValues, EngineSupplier, AnimationsProvider {
    /**
     * Set once by each constructor: the attributes constructor fixes it at 11, the curve
     * constructor at 19 and the long-array constructor at 7.
     */
    public final int type;
    /**
     * Assigned only in constructors; every method reads it through a cast.
     */
    public Object payload;

    public Holder(int discriminator, Object payload) {
        this.type = discriminator;
        this.payload = payload;
    }

    public Holder(Credential credential, CallbackHandler callback, int discriminator) {
        this.type = discriminator;
        this.payload = callback;
    }

    public Holder(Attributes encodedParametersBuilder) {
        this.type = 11;
        Intrinsics.checkParameter(encodedParametersBuilder, "encodedParametersBuilder");
        this.payload = encodedParametersBuilder;
    }

    /**
     * Picks an empty container for the discriminator. 22 gives the map read by getCachedValue, 23
     * the sparse map used by mapKeyframes, 24 a state cell starting at UnsetState for updateState
     * and getState, and 25 the node set for addNode and removeNode. 10 leaves payload null, and
     * any other value gives an AtomicBoolean set to false.
     */
    public Holder(int discriminator) {
        this.type = discriminator;
        switch (discriminator) {
            case 10 -> {
            }
            case 22 -> payload = new ConcurrentHashMap<>(16);
            case 23 -> payload = new LongSparseMap(null);
            case 24 -> payload = StateFlowFactory.create(UnsetState.INSTANCE);
            case 25 -> payload = new DepthOrderedSet(NodeComparators.DEPTH);
            default -> payload = new AtomicBoolean(false);
        }
    }

    /**
     * Builds one row of CurveSegments for each gap between consecutive widths, so N+1 widths give
     * N rows. types needs at least N entries and quadrants at least N+1, and widths must not be
     * empty, or the array size becomes negative.
     */
    public Holder(int[] types, float[] widths, float[][] quadrants) {
        this.type = 19;
        int length = widths.length - 1;
        CurveSegment[][] strips = new CurveSegment[length][];

        int start = 1;
        int strip = 1;

        // The mode carries over between rows. strip is the value passed to each segment, and start
        // remembers the last choice made by types 1, 2 or 3.
        for (int y = 0; y < length; y++) {
            // Unknown types keep the previous mode
            switch (types[y]) {
                case 0 -> strip = 3;
                case 1 -> {
                    start = 1;
                    strip = start;
                }
                case 2 -> {
                    start = 2;
                    strip = start;
                }
                case 3 -> {
                    // Type 3 alternates between 1 and 2. Starting from 1, two type-3 rows in a row
                    // give 2 and then 1.
                    start = (start != 1 ? 1 : 2);
                    strip = start;
                }
                case 4 -> strip = 4;
                case 5 -> strip = 5;
                default -> {
                }
            }

            float[] currentBoundaries = quadrants[y];
            float[] nextBoundaries = quadrants[y + 1];

            float left = widths[y];
            float right = widths[y + 1];

            // Boundaries are paired. With an odd count the last segment repeats the final value: 5
            // boundaries give count 2 and len 3, with pairs (b0,b1), (b2,b3) and (b4,b4).
            int count = currentBoundaries.length / 2;
            int len = count + (currentBoundaries.length % 2);
            CurveSegment[] strip1 = new CurveSegment[len];

            for (int i = 0; i < len; i++) {
                // The next row is indexed with the current row's pair positions, so it must have
                // at least as many boundaries as the current row uses.
                strip1[i] = new CurveSegment(
                        strip,
                        left,
                        right,
                        currentBoundaries[i * 2],
                        currentBoundaries[Math.min((i * 2) + 1, currentBoundaries.length - 1)],
                        nextBoundaries[i * 2],
                        nextBoundaries[Math.min((i * 2) + 1, nextBoundaries.length - 1)]
                );
            }
            strips[y] = strip1;
        }

        payload = strips;
    }

    /**
     * Copies elements into a LongList sized to fit them. A null array gives an empty list with
     * capacity 16.
     */
    public Holder(long[] elements) {
        this.type = 7;
        LongList list;
        if (elements != null) {
            long[] input = Arrays.copyOf(elements, elements.length);
            list = new LongList(input.length);
            // The insertion index is the list's current size, so the copied values are appended.
            int length = list.size;

            // A negative insertion index is rejected through throwIllegalArgument.
            if (length >= 0) {
                if (input.length != 0) {
                    int newSize = length + input.length;
                    long[] storage = list.content;

                    if (storage.length < newSize) {
                        // Grows to the larger of the needed size and 1.5 times the current
                        // capacity. For example, capacity 4 needing 5 becomes 6.
                        long[] destination = Arrays.copyOf(storage, Math.max(newSize, storage.length * 3 / 2));
                        Intrinsics.checkValue(destination, "copyOf(...)");
                        list.content = destination;
                    }

                    long[] storage2 = list.content;
                    int size = list.size;

                    // Shifts any existing tail right to make room. This step is skipped when
                    // inserting exactly at the end.
                    if (length != size) {
                        ArrayOps.copyInto(storage2, storage2, input.length + length, length, size);
                    }

                    ArrayOps.copyInto(input, storage2, length, 0, input.length);
                    list.size += input.length;
                }
            } else {
                ArrayHelpers.throwIllegalArgument("");
                throw null;
            }
        } else {
            list = new LongList(16);
        }
        this.payload = list;
    }

    /**
     * Type 6, whose payload is an index-based value source wrapped by ValueWrapper.
     */
    public static Holder wrapIndex(int index) {
        return new Holder(6, ValueWrapper.wrap(ValueSource.forIndex(index)));
    }

    public void moveTo(float relativeX, float relativeY) {
        ((LocalStore) payload).transform().translate(relativeX, relativeY);
    }

    /**
     * Compare-and-set loop on the state cell. ErrorState and UnsetState are always replaced. A
     * ValueState is replaced only by a strictly higher version: current version 3 is kept against
     * new version 3 and replaced by version 4. FinalState is never replaced, and any other state
     * type throws ExhaustiveError.
     */
    public void updateState(StoreState newState) {
        Intrinsics.checkParameter(newState, "newState");

        Object value;
        StoreState next;
        do {
            StateCell cell = (StateCell) payload;
            value = cell.getValue();
            StoreState current = (StoreState) value;

            boolean shouldUpdate;
            if (current instanceof ErrorState) {
                shouldUpdate = true;
            } else if (Intrinsics.areEqual(current, UnsetState.INSTANCE)) {
                shouldUpdate = true;
            } else if (current instanceof ValueState) {
                shouldUpdate = newState.version > current.version;
            } else {
                if (!(current instanceof FinalState)) {
                    throw new ExhaustiveError(0);
                }
                shouldUpdate = false;
            }

            // When nothing changes, next equals the value read. The compareAndSet then succeeds
            // without altering the cell, and the loop retries only if another writer changed the
            // cell in between.
            next = shouldUpdate ? newState : current;
        } while (!((StateCell) payload).compareAndSet(value, next));
    }

    /**
     * Computes the selection range with the given layout, offset state and fallback adjustment. A
     * collapsed range shows cursor handles; any other range shows selection handles.
     */
    public void updateSelection(LayoutCoords index, long state, boolean active, SelectionAdjustment fallback) {
        HandleState handleState;
        if (TextRanges.isCollapsed(SelectionManager.computeRange((SelectionManager) payload, index, state, active, false, fallback, false))) {
            handleState = HandleState.Cursor;
        } else {
            handleState = HandleState.Selection;
        }

        ((SelectionManager) payload).setHandleState(handleState);
    }

    @Override
    public Set getEntryNames() {
        // Keys are stored encoded. Each is decoded, then the list becomes a set, so two encodings
        // that decode to the same name give one entry.
        Iterable values = ((Map) ((Attributes) payload).valuesMap).keySet();
        ArrayList arrayList = new ArrayList<>(ListConverter.sizeOrDefault(values, 10));

        for (String item : (Iterable<String>) values) {
            arrayList.add(UrlCodec.decode(item, 0, 0, 15));
        }

        return SetConverter.toSet(arrayList);
    }

    @Override
    public Set getEntries() {
        return ((StringValuesView) BuilderViews.asValues((Attributes) payload)).entries();
    }

    /**
     * The name is encoded before the lookup because keys are stored encoded. The result is null
     * when the name is absent; otherwise it is a fresh list of decoded values.
     */
    @Override
    public List getHeaderValues(String name) {
        Intrinsics.checkParameter(name, "name");

        String encodedName = UrlCodec.encode(name, false);
        Iterable values = ((Attributes) payload).getAll(encodedName);
        if (values == null) return null;

        ArrayList decoded = new ArrayList<>(ListConverter.sizeOrDefault(values, 10));

        for (String value : (Iterable<String>) values) {
            decoded.add(UrlCodec.decode(value, 0, 0, 11));
        }

        return decoded;
    }

    /**
     * Tries each named security provider that is installed, in the order listed. The first engine
     * created is returned and provider failures are swallowed. If no provider is installed or all
     * fail, it asks for an engine with a null provider, and any exception from that last call
     * propagates.
     */
    @Override
    public Object getCipher(String name) throws NoSuchAlgorithmException, NoSuchPaddingException {
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        List<Provider> providers = new ArrayList<>();

        for (String providerName : providerNames) {
            Provider provider = Security.getProvider(providerName);
            if (provider != null) {
                providers.add(provider);
            }
        }

        Iterator iterator = providers.iterator();
        Exception firstError = null;

        // Try each preferred provider, then fall back to the default one
        while (true) {
            boolean hasNext = iterator.hasNext();
            Cache cache = (Cache) payload;
            if (!hasNext) {
                return cache.createEngine(name, null);
            }
            Provider provider = (Provider) iterator.next();
            try {
                return cache.createEngine(name, provider);
            } catch (Exception e) {
                if (firstError == null) {
                    firstError = e;
                }
            }
        }
    }

    @Override
    public void setHeaderValues(String name, List values) {
        Intrinsics.checkParameter(name, "name");
        Intrinsics.checkParameter(values, "values");

        // Both the name and every value are encoded, with the flag false for the name and true for
        // values, before being passed to appendAll.
        String encodedName = UrlCodec.encode(name, false);
        ArrayList encodedValues = new ArrayList<>(ListConverter.sizeOrDefault(values, 10));

        for (String value : (List<String>) values) {
            Intrinsics.checkParameter(value, "<this>");
            encodedValues.add(UrlCodec.encode(value, true));
        }

        ((Attributes) payload).appendAll(encodedName, encodedValues);
    }

    /**
     * Takes the oldest pending launch request from the host's queue and delivers the activity
     * result to the fragment recorded for it. The request is consumed even when no fragment with
     * that id is found, in which case the result is dropped.
     */
    @Override
    public void dispatchPending(Object object) {
        ActivityOutcome outcome = (ActivityOutcome) object;
        FragmentHost host = (FragmentHost) this.payload;
        LaunchRequest request = (LaunchRequest) host.launchedRequests.pollFirst();
        if (request == null) return;

        String who = request.who;
        HostedFragment fragment = host.fragmentStore.findByWho(who);
        if (fragment == null) return;

        fragment.deliverResult(request.requestCode, outcome.resultCode, outcome.data);
    }

    @Override
    public Object collectWithContext(ComposableFunction2 block, Continuation completion) {
        // The block is wrapped in a WrappedTransform before collection is delegated to the inner
        // store.
        WrappedTransform flow = new WrappedTransform(block, null);

        return ((StateStore) payload).collectWithContext(flow, completion);
    }

    /**
     * The index is ignored; every index returns the same animation.
     */
    @Override
    public FloatAnimation get(int index) {
        return ((FloatAnimation) payload);
    }

    @Override
    public DataFlow getSharedFlow() {
        return ((StateStore) payload).getSharedFlow();
    }

    /**
     * Any non-null change on a fragment whose expectsView flag is set throws
     * IllegalStateException; null changes are ignored.
     */
    @Override
    public void onChanged(Object object) {
        if (object != null) {
            OverlayFragment fragment = (OverlayFragment) payload;

            if (fragment.expectsView) {
                fragment.getClass();
                throw new IllegalStateException("Fragment " + fragment + " did not return a View from onCreateView() or this was called before onCreateView().");
            }
        }
    }

    /**
     * Type 18 builds the parcel by hand: interface token, callback binder, a presence flag of 1,
     * then the request. It makes a blocking transact with code 1, lets readException rethrow a
     * remote failure, and recycles both parcels in finally. Every other type writes the binder and
     * request data into the proxy's parcel and sends it one-way with code 1, with no reply to
     * check.
     */
    @Override
    public void sendRequest(Object data, Object callback) {
        try {
            switch (this.type) {
                case 18 -> {
                    BaseGmsClient client = (AuthClient) data;
                    TaskSource taskSource = (TaskSource) callback;
                    TaskCallback binder = new TaskCallback(taskSource);
                    AuthServiceProxy service = (AuthServiceProxy) client.getService();
                    Parcel request = Parcel.obtain();
                    request.writeInterfaceToken(service.descriptor);
                    int marker = ParcelHelpers.MARKER;
                    request.writeStrongBinder(binder);
                    AuthRequest authRequest = (AuthRequest) this.payload;
                    request.writeInt(1);
                    authRequest.writeToParcel(request, 0);
                    Parcel reply = Parcel.obtain();

                    try {
                        service.remote.transact(1, request, reply, 0);
                        reply.readException();
                    } finally {
                        request.recycle();
                        reply.recycle();
                    }
                }
                default -> {
                    BaseGmsClient client = (ServiceClient) data;
                    TaskSource taskSource = (TaskSource) callback;
                    ServiceCallback binder = new ServiceCallback(taskSource, 1);
                    BaseProxy service = (ServiceInterface) client.getService();
                    RequestData requestData = (RequestData) this.payload;
                    Parcel request = service.obtainData();
                    int marker = ParcelCodec.MARKER;
                    request.writeStrongBinder(binder);
                    ParcelCodec.writeParcelable(request, requestData);
                    service.transactOneway(request, 1);
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, including checked ones from transact, is rethrown unchanged without
            // being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only attached nodes may enter the depth-ordered set; an unattached node is reported through
     * throwIllegalState.
     */
    public void addNode(TreeNode node) {
        if (!node.isAttached()) {
            StateChecks.throwIllegalState("DepthSortedSet.add called on an unattached node");
        }

        ((DepthOrderedSet) payload).add(node);
    }

    public Object loadAsync(String did, Continuation completion) {
        BaseScheduler dispatcher = DispatcherSet.DEFAULT;
        // Runs a JournalQuery for the id on the IO scheduler and returns withContext's result,
        // which may be a suspension marker.
        return ClientUtils.withContext(IoScheduler.INSTANCE, new JournalQuery(this, did, null), completion);
    }

    public Object getCachedValue(TypeDescriptor serialDesc, CacheKey fullKey) {
        Intrinsics.checkParameter(serialDesc, "descriptor");
        // Two-level lookup from descriptor to an inner map, then from key to value. A missing
        // descriptor or a missing key both give null.
        Map map = (Map) ((ConcurrentHashMap) payload).get(serialDesc);
        Object cached = map != null ? map.get(fullKey) : null;
        if (cached == null) return null;
        return cached;
    }

    public StoreState getState() {
        return (StoreState) ((StateCell) payload).getValue();
    }

    /**
     * With no view this does nothing. Otherwise it hides the soft keyboard for the view's window.
     */
    public void hideKeyboard() {
        View view = (View) payload;
        if (view == null) return;

        ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The store's size packs the width's float bits in the high 32 bits and the height's in the
     * low 32. For example, a 100x50 size with insets 10, 5, 20, 5 becomes 70x40, and the transform
     * is then moved by (10, 5). The new size is written only after both dimensions pass the
     * non-negative check.
     */
    public void setBounds(float leftDp, float topDp, float rightDp, float bottomDp) {
        LocalStore store = (LocalStore) this.payload;
        Transformer transform = store.transform();
        float newWidth = Float.intBitsToFloat((int) (store.getSize() >> 32)) - (leftDp + rightDp);
        float newHeight = Float.intBitsToFloat((int) (store.getSize() & 0xFFFFFFFFL)) - (topDp + bottomDp);

        long newSize = (Float.floatToRawIntBits(newHeight) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(newWidth) << 32);

        boolean isLeftValid = Float.intBitsToFloat((int) (newSize >> 32)) >= 0.0f;
        boolean isTopValid = Float.intBitsToFloat((int) (newSize & 0xFFFFFFFFL)) >= 0.0f;

        if (!(isLeftValid && isTopValid)) {
            GeometryChecks.throwIllegalArgument("Width and height must be greater than or equal to zero");
        }

        store.setSize(newSize);

        transform.translate(leftDp, topDp);
    }

    public void onStop() {}

    /**
     * For each pointer change, pairs the current values with the last snapshot stored under the
     * same id, then updates the snapshot map for the next call. The result wraps a new sparse map
     * keyed by id.
     */
    public KeysetHelper mapKeyframes(KeysetHelper input, PositionConverter density) {
        ArrayList entries = (ArrayList) input.changes;

        final int N = entries.size();
        LongSparseMap keyframesWithAttributes = new LongSparseMap(N);

        for (int index = 0; index < entries.size(); index++) {
            PointerChange entry = (PointerChange) entries.get(index);

            long id = entry.id;

            LongSparseMap keyframesGroup = (LongSparseMap) payload;

            // Binary search over the sparse map's keys. A negative index means the id is absent,
            // and a DELETED marker is also treated as absent.
            int previousIndex = ArrayHelpers.binarySearch(keyframesGroup.keys, keyframesGroup.size, id);
            Object previousVal = previousIndex < 0 ? null : keyframesGroup.values[previousIndex];
            if (previousVal == SparseMarkers.DELETED) {
                previousVal = null;
            }
            PointerSnapshot previousKeyframe = (PointerSnapshot) previousVal;

            long spaceBefore;
            boolean translucent;
            long space;

            // With no earlier snapshot, the previous uptime and position default to the current
            // ones and the previous down state to false. With a snapshot, its screen position is
            // converted to local coordinates by the density converter.
            if (previousKeyframe == null) {
                space = entry.uptime;
                spaceBefore = entry.position;
                translucent = false;
            } else {
                spaceBefore = density.toLocal(previousKeyframe.screenPosition);
                space = previousKeyframe.uptime;
                translucent = previousKeyframe.down;
            }

            ArrayList attributes = entry.historical;
            long pad = entry.scrollDelta;
            long scale = entry.originalPosition;
            long key = entry.id;
            long width = entry.uptime;
            long height = entry.position;
            boolean isVisible = entry.down;
            float elevation = entry.pressure;
            int zIndex = entry.type;

            PointerEventData withAttributes = new PointerEventData(key, width, height, isVisible, elevation, space, spaceBefore, translucent, zIndex, attributes, pad, scale);

            keyframesWithAttributes.put(key, withAttributes);

            long nextKey = entry.id;
            boolean nextVisible = entry.down;
            // A pointer that is down stores its uptime and screen position as the next snapshot; a
            // pointer that is up is removed. A later call for that id therefore starts from the
            // defaults.
            if (nextVisible) {
                long nextWidth = entry.uptime;
                long nextHeight = entry.screenPosition;
                keyframesGroup.put(nextKey, new PointerSnapshot(nextWidth, nextHeight, nextVisible));
            } else {
                keyframesGroup.remove(nextKey);
            }
        }

        int number = 16;

        return new KeysetHelper(number, keyframesWithAttributes, input, false);
    }

    @Override
    public String toString() {
        // Only type 25 delegates to the node set's own text.
        return switch (this.type) {
            case 25 -> ((DepthOrderedSet) this.payload).toString();
            default -> super.toString();
        };
    }

    /**
     * Runs SaveJournalJob on the IO scheduler. It returns the suspension marker if the job
     * suspended, and UnitValue in every other case, whatever the job produced.
     */
    public Object postJson(String did, String name, String fullKey, String docId, JSONObject object, Continuation completion) {
        BaseScheduler dispatcher = DispatcherSet.DEFAULT;

        Object result = ClientUtils.withContext(IoScheduler.INSTANCE, new SaveJournalJob(
                did, name, fullKey, docId, this, object, null
        ), completion);

        // Check if the result is a suspension marker
        return (result == CoroutineSingletons.COROUTINE_SUSPENDED)
                ? result
                : UnitValue.INSTANCE;
    }

    /**
     * Same attached-node rule as addNode, and returns whether the set removed the node.
     */
    public boolean removeNode(TreeNode node) {
        if (!node.isAttached()) {
            StateChecks.throwIllegalState("DepthSortedSet.remove called on an unattached node");
        }

        return ((DepthOrderedSet) payload).remove(node);
    }

    /**
     * Scales about the pivot by moving the origin to it, scaling, and moving back. For pivot (10,
     * 20) and scale 2, the point (10, 20) stays fixed. The pivot packs x in the high 32 bits and y
     * in the low 32.
     */
    public void applyTransform(float x, float y, long pivot) {
        Transformer outer = ((LocalStore) this.payload).transform();
        float pivX = Float.intBitsToFloat((int) (pivot >> 32));
        float pivY = Float.intBitsToFloat((int) (pivot & 0xFFFFFFFFL));

        outer.translate(pivX, pivY);
        outer.scale(x, y);
        outer.translate(-pivX, -pivY);
    }

    /**
     * An editable view, or one in edit mode, takes focus itself; otherwise the view already
     * focused in the root is used. If nothing is focused, the root's content view is used instead.
     * The runnable is posted only when that view has window focus.
     */
    public void requestFocusSafely() {
        View view = (View) this.payload;
        if (view == null) {
            return;
        }

        View focused;
        if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            focused = view.getRootView().findFocus();
        } else {
            view.requestFocus();
            focused = view;
        }

        if (focused == null) {
            focused = view.getRootView().findViewById(android.R.id.content);
        }

        if (focused != null && focused.hasWindowFocus()) {
            focused.post(new TaggedRunnable(11, focused));
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves as it is. The method never
        // returns normally, and its return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
