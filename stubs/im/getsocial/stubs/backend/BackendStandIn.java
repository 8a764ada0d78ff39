/*
 * Stands in for the SDK's backend, a whole server that is not part of this project: a plain HTTP
 * server on 127.0.0.1 that speaks Thrift's binary protocol (through libthrift), answers every RPC
 * of ApiService from the request and from what earlier calls stored, refuses an empty session id
 * with a ServerError (reply field 1) and answers an unknown method with an exception reply. The
 * RPCs themselves are answered in AuthHandlers, SocialHandlers, CommunitiesHandlers and
 * NotificationsHandlers, one file per area. It keeps the arguments of every call it received, for
 * tests to read.
 */
package im.getsocial.stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.transport.TMemoryBuffer;

/**
 * Start with {@link #start()} (a free port) or {@link #start(int)}, hand {@link #url()} to the
 * client, {@link #close()} when done.
 */
public final class BackendStandIn implements AutoCloseable {

    /** Answers one RPC from its decoded argument struct; a Refused becomes the reply's ServerError. */
    interface Handler {
        Object answer(Struct args) throws Refused;
    }

    /** What the backend refuses: sent as the ServerError of reply field 1 (1 code, 2 message). */
    static final class Refused extends Exception {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A struct as a map of field id to value. */
    static final class Struct extends LinkedHashMap<Short, Object> {
        static Struct of(Object... idsAndValues) {
            final Struct struct = new Struct();
            for (int i = 0; i < idsAndValues.length; i += 2) {
                if (idsAndValues[i + 1] != null) {
                    struct.put(((Integer) idsAndValues[i]).shortValue(), idsAndValues[i + 1]);
                }
            }
            return struct;
        }

        Object at(int id) {
            return get((short) id);
        }

        String str(int id) {
            return (String) at(id);
        }

        int i32(int id, int orElse) {
            final Object value = at(id);
            return value == null ? orElse : (Integer) value;
        }

        Struct struct(int id) {
            final Object value = at(id);
            return value == null ? new Struct() : (Struct) value;
        }

        @SuppressWarnings("unchecked")
        <T> Collection<T> items(int id) {
            final Object value = at(id);
            return value == null ? new ArrayList<>() : (Collection<T>) value;
        }
    }

    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Refused> refusedApps = new ConcurrentHashMap<>();
    private final Map<String, List<Map<Short, Object>>> received = new ConcurrentHashMap<>();
    private final HttpServer server;

    private BackendStandIn(int port) throws IOException {
        new AuthHandlers(refusedApps).register(handlers);
        new SocialHandlers().register(handlers);
        new CommunitiesHandlers().register(handlers);
        new NotificationsHandlers().register(handlers);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public static BackendStandIn start() throws IOException {
        return start(0);
    }

    public static BackendStandIn start(int port) throws IOException {
        return new BackendStandIn(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** From now on authenticateSdk refuses this app id with a ServerError of this code and message. */
    public void refuseApp(String appId, int code, String message) {
        refusedApps.put(appId, new Refused(code, message));
    }

    public void acceptApp(String appId) {
        refusedApps.remove(appId);
    }

    /** The argument structs (field id to value) of the calls of this method received so far, oldest first. */
    public List<Map<Short, Object>> received(String method) {
        return received.getOrDefault(method, List.of());
    }

    @Override
    public void close() {
        server.stop(0);
    }

    // One POST carries one call message; the reply message is the response body.
    private void serve(HttpExchange exchange) throws IOException {
        try (exchange) {
            final TMemoryBuffer reply = new TMemoryBuffer(256);
            answer(new TBinaryProtocol(new TIOStreamTransport(exchange.getRequestBody())), new TBinaryProtocol(reply));
            exchange.getResponseHeaders().set("Content-Type", "application/x-thrift");
            exchange.sendResponseHeaders(200, reply.length());
            exchange.getResponseBody().write(reply.getArray(), 0, reply.length());
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private void answer(TProtocol in, TProtocol out) throws TException {
        final TMessage call = in.readMessageBegin();
        final Struct args = (Struct) read(in, TType.STRUCT);
        in.readMessageEnd();
        received.computeIfAbsent(call.name, name -> new CopyOnWriteArrayList<>()).add(args);
        final Handler handler = handlers.get(call.name);
        if (handler == null) {
            out.writeMessageBegin(new TMessage(call.name, TMessageType.EXCEPTION, call.seqid));
            new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Unknown method " + call.name).write(out);
            out.writeMessageEnd();
            return;
        }
        Struct result;
        try {
            // Every string first argument of ApiService is a session id.
            if ("".equals(args.at(1))) {
                throw new Refused(401, "Empty session id");
            }
            result = Struct.of(0, handler.answer(args));
        } catch (Refused refused) {
            result = Struct.of(1, Struct.of(1, refused.code, 2, refused.getMessage()));
        }
        out.writeMessageBegin(new TMessage(call.name, TMessageType.REPLY, call.seqid));
        write(out, result);
        out.writeMessageEnd();
    }

    private static Object read(TProtocol in, byte type) throws TException {
        switch (type) {
            case TType.BOOL:
                return in.readBool();
            case TType.BYTE:
                return in.readByte();
            case TType.I16:
                return in.readI16();
            case TType.I32:
                return in.readI32();
            case TType.I64:
                return in.readI64();
            case TType.DOUBLE:
                return in.readDouble();
            case TType.STRING:
                return in.readString();
            case TType.STRUCT:
                final Struct struct = new Struct();
                in.readStructBegin();
                TField field;
                while ((field = in.readFieldBegin()).type != TType.STOP) {
                    struct.put(field.id, read(in, field.type));
                    in.readFieldEnd();
                }
                in.readStructEnd();
                return struct;
            case TType.MAP:
                final TMap map = in.readMapBegin();
                final Map<Object, Object> entries = new LinkedHashMap<>();
                for (int i = 0; i < map.size; i++) {
                    entries.put(read(in, map.keyType), read(in, map.valueType));
                }
                in.readMapEnd();
                return entries;
            case TType.SET:
                final TSet set = in.readSetBegin();
                final Set<Object> members = new LinkedHashSet<>();
                for (int i = 0; i < set.size; i++) {
                    members.add(read(in, set.elemType));
                }
                in.readSetEnd();
                return members;
            case TType.LIST:
                final TList list = in.readListBegin();
                final List<Object> elements = new ArrayList<>();
                for (int i = 0; i < list.size; i++) {
                    elements.add(read(in, list.elemType));
                }
                in.readListEnd();
                return elements;
            default:
                throw new TProtocolException("Unknown type " + type);
        }
    }

    private static byte typeOf(Object value) {
        if (value instanceof Boolean) {
            return TType.BOOL;
        } else if (value instanceof Integer) {
            return TType.I32;
        } else if (value instanceof Long) {
            return TType.I64;
        } else if (value instanceof Double) {
            return TType.DOUBLE;
        } else if (value instanceof String) {
            return TType.STRING;
        } else if (value instanceof Struct) {
            return TType.STRUCT;
        } else if (value instanceof Map) {
            return TType.MAP;
        } else if (value instanceof Set) {
            return TType.SET;
        } else if (value instanceof List) {
            return TType.LIST;
        }
        throw new IllegalArgumentException("No wire type for " + value);
    }

    // An empty collection's element type is never read, so any type does.
    private static byte typeOfFirst(Collection<?> values) {
        return values.isEmpty() ? TType.STRUCT : typeOf(values.iterator().next());
    }

    private static void write(TProtocol out, Object value) throws TException {
        switch (typeOf(value)) {
            case TType.BOOL:
                out.writeBool((Boolean) value);
                break;
            case TType.I32:
                out.writeI32((Integer) value);
                break;
            case TType.I64:
                out.writeI64((Long) value);
                break;
            case TType.DOUBLE:
                out.writeDouble((Double) value);
                break;
            case TType.STRING:
                out.writeString((String) value);
                break;
            case TType.STRUCT:
                out.writeStructBegin(new TStruct());
                for (Map.Entry<Short, Object> field : ((Struct) value).entrySet()) {
                    out.writeFieldBegin(new TField("", typeOf(field.getValue()), field.getKey()));
                    write(out, field.getValue());
                    out.writeFieldEnd();
                }
                out.writeFieldStop();
                out.writeStructEnd();
                break;
            case TType.MAP:
                final Map<?, ?> map = (Map<?, ?>) value;
                out.writeMapBegin(new TMap(typeOfFirst(map.keySet()), typeOfFirst(map.values()), map.size()));
                for (Map.Entry<?, ?> entry : map.entrySet()) {
                    write(out, entry.getKey());
                    write(out, entry.getValue());
                }
                out.writeMapEnd();
                break;
            case TType.SET:
                final Set<?> set = (Set<?>) value;
                out.writeSetBegin(new TSet(typeOfFirst(set), set.size()));
                for (Object member : set) {
                    write(out, member);
                }
                out.writeSetEnd();
                break;
            default:
                final List<?> list = (List<?>) value;
                out.writeListBegin(new TList(typeOfFirst(list), list.size()));
                for (Object element : list) {
                    write(out, element);
                }
                out.writeListEnd();
        }
    }

    /** A handler of an RPC whose one argument is a request struct: it is handed that struct. */
    static Handler request(Handler handler) {
        return args -> handler.answer(args.struct(1));
    }

    /** Registers the RPCs whose reply struct carries nothing the client reads. */
    static void empty(Map<String, Handler> handlers, String... methods) {
        for (String method : methods) {
            handlers.put(method, args -> new Struct());
        }
    }

    /** One page of `limit` items named prefix-N from the paging struct's cursor: {1 items, 2 next cursor}. */
    static Struct page(String prefix, Struct paging) {
        final int from = paging.str(2) == null ? 0 : Integer.parseInt(paging.str(2));
        final int limit = paging.i32(1, 0);
        final List<Struct> items = new ArrayList<>();
        for (int i = from; i < from + limit; i++) {
            items.add(Struct.of(1, prefix + "-" + i));
        }
        return Struct.of(1, items, 2, String.valueOf(from + limit));
    }
}
