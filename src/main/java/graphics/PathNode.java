/*
 * Turns SVG path data into android.graphics.Path calls in two steps: parse splits the string into
 * command nodes without checking how many numbers each has, and toPath replays them while tracking
 * the current point, last control point and subpath start. Number counts are checked only in
 * toPath, so a parsed array can still fail later. toPath reads the nodes without changing them.
 */
package graphics;

import android.graphics.Path;

import java.util.ArrayList;

/**
 * One command of SVG path data: the command letter and its numbers. Supports M L H V C S Q T Z,
 * upper case absolute and lower case relative.
 */
public class PathNode {
    /**
     * Command letter as written; its case picks absolute or relative in toPath.
     */
    public char type;
    /**
     * May be empty; toPath rejects an empty array for every command except Z.
     */
    public float[] params;

    public PathNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    /**
     * Parses path data such as "M0,0 C0.2,0 0,1 1,1". Numbers are separated by commas, spaces or
     * a sign, and "0.5.5" reads as 0.5 and .5. Unknown commands, numbers before the first command
     * and malformed numbers throw a RuntimeException.
     */
    public static PathNode[] parse(String data) {
        ArrayList<PathNode> nodes = new ArrayList<>();
        int length = data.length();
        int index = 0;
        // Each outer pass consumes one command and all the numbers that follow it.
        while (index < length) {
            char c = data.charAt(index);
            if (isSeparator(c)) {
                index++;
                continue;
            }
            if ("MLHVCSQTZmlhvcsqtz".indexOf(c) < 0) {
                throw new IllegalArgumentException("Invalid path command '" + c + "' at " + index + " in " + data);
            }
            index++;
            ArrayList<Float> numbers = new ArrayList<>();
            while (true) {
                while (index < length && isSeparator(data.charAt(index))) {
                    index++;
                }
                // A letter that cannot start a number ends this command's list, and the outer loop
                // reads it as the next command, so "M0,0L1,1" needs no separator.
                if (index >= length || !startsNumber(data.charAt(index))) {
                    break;
                }
                int end = numberEnd(data, index);
                // Example of a malformed number: "1e" ends at index 2, and parsing it throws
                // NumberFormatException.
                numbers.add(Float.parseFloat(data.substring(index, end)));
                index = end;
            }
            float[] params = new float[numbers.size()];
            for (int i = 0; i < params.length; i++) {
                params[i] = numbers.get(i);
            }
            nodes.add(new PathNode(c, params));
        }
        return nodes.toArray(new PathNode[0]);
    }

    /**
     * Replays the commands on path. Repeated number groups repeat the command; extra pairs after
     * M/m are line-tos. S/T reflect the previous control point after C/S or Q/T. A command with
     * too few numbers throws a RuntimeException.
     */
    public static void toPath(PathNode[] nodes, Path path) {
        // Current point, last control point and start of the current subpath, all absolute.
        float x = 0, y = 0, controlX = 0, controlY = 0, startX = 0, startY = 0;
        // Starts as M, so an S or T that comes first gets no reflection.
        char previous = 'M';
        for (PathNode node : nodes) {
            char type = node.type;
            char upper = Character.toUpperCase(type);
            boolean relative = type != upper;
            float[] p = node.params;
            if (upper == 'Z') {
                // After close the current point returns to the subpath start, so a following
                // relative command counts from there.
                path.close();
                x = startX;
                y = startY;
                controlX = x;
                controlY = y;
                previous = upper;
                continue;
            }
            // Numbers per segment: 1 for H and V, 6 for C, 4 for S and Q, and 2 for M, L and T.
            // Example: C with 12 numbers draws two curves, and with 7 it throws.
            int step = (upper == 'H' || upper == 'V') ? 1
                    : (upper == 'C') ? 6
                    : (upper == 'S' || upper == 'Q') ? 4
                    : 2;
            if (p.length == 0 || p.length % step != 0) {
                throw new IllegalArgumentException("Path command " + type + " needs a multiple of " + step + " numbers, got " + p.length);
            }
            float baseX, baseY;
            for (int i = 0; i < p.length; i += step) {
                // The base is recomputed for each group, so relative groups chain: from (0,0),
                // "l1,1 1,1" reaches (1,1) and then (2,2).
                baseX = relative ? x : 0;
                baseY = relative ? y : 0;
                switch (upper) {
                    case 'M':
                        x = baseX + p[i];
                        y = baseY + p[i + 1];
                        // Example: "M0,0 5,0" moves to (0,0), making it the subpath start, then
                        // draws a line to (5,0).
                        if (i == 0) {
                            path.moveTo(x, y);
                            startX = x;
                            startY = y;
                        } else {
                            path.lineTo(x, y);
                        }
                        controlX = x;
                        controlY = y;
                        break;
                    case 'L':
                        x = baseX + p[i];
                        y = baseY + p[i + 1];
                        path.lineTo(x, y);
                        controlX = x;
                        controlY = y;
                        break;
                    case 'H':
                        x = baseX + p[i];
                        path.lineTo(x, y);
                        controlX = x;
                        controlY = y;
                        break;
                    case 'V':
                        y = baseY + p[i];
                        path.lineTo(x, y);
                        controlX = x;
                        controlY = y;
                        break;
                    case 'C': {
                        float x1 = baseX + p[i], y1 = baseY + p[i + 1];
                        // The second control point is kept so that a following S can mirror it.
                        controlX = baseX + p[i + 2];
                        controlY = baseY + p[i + 3];
                        x = baseX + p[i + 4];
                        y = baseY + p[i + 5];
                        path.cubicTo(x1, y1, controlX, controlY, x, y);
                        break;
                    }
                    case 'S': {
                        float x1 = x, y1 = y;
                        if (previous == 'C' || previous == 'S') {
                            // Mirrors the last control point about the current point: control
                            // (2,0) and point (3,1) give (4,2).
                            x1 = 2 * x - controlX;
                            y1 = 2 * y - controlY;
                        }
                        controlX = baseX + p[i];
                        controlY = baseY + p[i + 1];
                        x = baseX + p[i + 2];
                        y = baseY + p[i + 3];
                        path.cubicTo(x1, y1, controlX, controlY, x, y);
                        break;
                    }
                    case 'Q':
                        controlX = baseX + p[i];
                        controlY = baseY + p[i + 1];
                        x = baseX + p[i + 2];
                        y = baseY + p[i + 3];
                        path.quadTo(controlX, controlY, x, y);
                        break;
                    default: { // 'T'
                        // T mirrors the Q control the same way: control (1,2) and point (2,0) give
                        // (3,-2). After any other command the control is the current point, so the
                        // curve runs straight to its end point.
                        if (previous == 'Q' || previous == 'T') {
                            controlX = 2 * x - controlX;
                            controlY = 2 * y - controlY;
                        } else {
                            controlX = x;
                            controlY = y;
                        }
                        x = baseX + p[i];
                        y = baseY + p[i + 1];
                        path.quadTo(controlX, controlY, x, y);
                        break;
                    }
                }
                // Set after each group, so a repeated S or T group reflects the group before it.
                previous = upper;
            }
        }
    }

    private static boolean isSeparator(char c) {
        // Commas and any Character.isWhitespace character separate numbers and commands alike.
        return c == ',' || Character.isWhitespace(c);
    }

    private static boolean startsNumber(char c) {
        // 'e' cannot start a number, so at a command position parse treats it as an unknown
        // command and throws.
        return (c >= '0' && c <= '9') || c == '.' || c == '-' || c == '+';
    }

    // End of the number starting at start: a sign only leads or follows an exponent, and a
    // second '.' starts the next number.
    private static int numberEnd(String data, int start) {
        int index = start;
        int length = data.length();
        boolean seenDot = false;
        boolean seenExponent = false;
        // A leading sign is consumed before the digits; a later sign ends the number unless it
        // follows an exponent, so "1-2" reads as 1 and -2.
        if (data.charAt(index) == '-' || data.charAt(index) == '+') {
            index++;
        }
        while (index < length) {
            char c = data.charAt(index);
            if (c >= '0' && c <= '9') {
                index++;
            } else if (c == '.' && !seenDot && !seenExponent) {
                seenDot = true;
                index++;
            } else if ((c == 'e' || c == 'E') && !seenExponent && index > start) {
                seenExponent = true;
                index++;
                if (index < length && (data.charAt(index) == '-' || data.charAt(index) == '+')) {
                    index++;
                }
            } else {
                break;
            }
        }
        return index;
    }
}
