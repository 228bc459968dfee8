/*
 * Stand-in for androidx.navigation.NavGraph: the destinations read from
 * res/xml/nav_graph.xml, with their actions and the start destination.
 */
package androidx.navigation;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.LinkedHashMap;

public final class NavGraph {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final LinkedHashMap<Integer, NavDestination> nodes = new LinkedHashMap<>();
    private int id;
    private int startDestinationId;

    public int getId() {
        return id;
    }

    public int getStartDestinationId() {
        return startDestinationId;
    }

    public NavDestination findNode(int destinationId) {
        return nodes.get(destinationId);
    }

    /** Parses a graph: navigation root, fragment destinations and their actions. */
    public static NavGraph inflate(Context context, int xmlRes) {
        NavGraph graph = new NavGraph();
        NavDestination current = null;
        try (XmlResourceParser parser = context.getResources().getXml(xmlRes)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                int nodeId = parser.getAttributeResourceValue(ANDROID, "id", 0);
                switch (parser.getName()) {
                    case "navigation":
                        graph.id = nodeId;
                        graph.startDestinationId = reference(parser, "startDestination");
                        break;
                    case "fragment":
                        int labelRes = parser.getAttributeResourceValue(ANDROID, "label", 0);
                        CharSequence label = labelRes != 0 ? context.getText(labelRes) : parser.getAttributeValue(ANDROID, "label");
                        current = new NavDestination(nodeId, parser.getAttributeValue(ANDROID, "name"), label);
                        graph.nodes.put(nodeId, current);
                        break;
                    case "action":
                        // An action directly under navigation, which the real NavInflater treats
                        // as a global action, meets a null current here and fails as
                        // IllegalStateException.
                        current.actions.put(nodeId, reference(parser, "destination"));
                        break;
                    // Argument, deepLink, include, activity and dialog elements are skipped here,
                    // though the real inflater reads them.
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the navigation graph", e);
        }
        return graph;
    }

    /** An app attribute's reference, found by its local name. */
    static int reference(XmlResourceParser parser, String name) {
        for (int index = 0; index < parser.getAttributeCount(); index++) {
            if (name.equals(parser.getAttributeName(index))) {
                return parser.getAttributeResourceValue(index, 0);
            }
        }
        return 0;
    }
}
