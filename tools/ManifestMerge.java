/*
 * Merges Android manifests into the app manifest at args[1]. For each library at args[2] onward,
 * its uses-permission, permission, uses-feature and uses-permission-sdk-23 elements go in ahead of
 * application, and its application children pass through mergeInto. Every copied node goes through
 * imp, which imports it and rewrites its names. After all libraries are merged,
 * tools:node="remove" elements are dropped and tools attributes stripped, in that order, and the
 * result is written indented to args[0].
 */
import java.io.File;
import java.util.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/** A small manifest merger (run as `java tools/ManifestMerge.java OUT APP_MANIFEST LIB_MANIFEST...`):
 *  copies each library's uses-permission / permission / queries and the children of its
 *  application (activity, service, receiver, provider, meta-data...) into the app manifest,
 *  merging elements of the same tag and android:name (their meta-data / intent-filters),
 *  expanding ${applicationId} and the library's relative class names, dropping tools:* attributes;
 *  an app element marked tools:node="remove" drops the library's element of that name. */
public class ManifestMerge {
  static final String A = "http://schemas.android.com/apk/res/android";
  static final String TOOLS = "http://schemas.android.com/tools";

  public static void main(String[] args) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Needed so that getAttributeNS and getNamespaceURI can find the android: and tools:
    // attributes.
    f.setNamespaceAware(true);
    Document app = f.newDocumentBuilder().parse(new File(args[1]));
    Element manifest = app.getDocumentElement();
    String appPkg = manifest.getAttribute("package");
    Element application = child(manifest, "application");
    if (application == null) { application = app.createElement("application"); manifest.appendChild(application); }
    for (int i = 2; i < args.length; i++) {
      Element lib = f.newDocumentBuilder().parse(new File(args[i])).getDocumentElement();
      String libPkg = lib.getAttribute("package");
      for (Element e : children(lib)) {
        String tag = e.getTagName();
        if (tag.equals("uses-permission") || tag.equals("permission") || tag.equals("uses-feature")
            || tag.equals("uses-permission-sdk-23")) {
          // A nameless element, such as a uses-feature with only glEsVersion, reads as "" and so
          // is skipped when the app already has a nameless element of that tag.
          if (find(manifest, tag, fix(e.getAttributeNS(A, "name"), appPkg, libPkg)) == null)
            manifest.insertBefore(imp(app, e, appPkg, libPkg), application);
        }
      }
      Element libApp = child(lib, "application");
      if (libApp == null) continue;
      for (Element e : children(libApp)) mergeInto(app, application, e, appPkg, libPkg);
    }
    // children returns a copy, so removing while looping skips no sibling; only application's
    // direct children are checked.
    for (Element e : children(application))
      if ("remove".equals(e.getAttributeNS(TOOLS, "node"))) application.removeChild(e);
    // Must follow the removal above, which still reads tools:node; the app's own tools attributes
    // are stripped too.
    strip(manifest);
    var t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.INDENT, "yes");
    t.transform(new DOMSource(app), new StreamResult(new File(args[0])));
  }

  /**
   * A library element without android:name is always appended. One that matches an app element by
   * tag and name is not copied: only its children that are missing there are added, one level
   * deep, and unnamed ones such as intent-filter are added every time; the app element keeps its
   * attributes. App names are compared as written, not expanded.
   */
  static void mergeInto(Document app, Element parent, Element e, String appPkg, String libPkg) {
    String name = fix(e.getAttributeNS(A, "name"), appPkg, libPkg);
    Element same = name.isEmpty() ? null : find(parent, e.getTagName(), name);
    if (same == null) { parent.appendChild(imp(app, e, appPkg, libPkg)); return; }
    if ("remove".equals(same.getAttributeNS(TOOLS, "node"))) return;
    for (Element c : children(e)) {
      String cn = c.getAttributeNS(A, "name");
      if (!cn.isEmpty() && find(same, c.getTagName(), fix(cn, appPkg, libPkg)) != null) continue;
      same.appendChild(imp(app, c, appPkg, libPkg));
    }
  }

  static Element imp(Document app, Element e, String appPkg, String libPkg) {
    Element n = (Element) app.importNode(e, true);
    fixAll(n, appPkg, libPkg);
    return n;
  }

  static void fixAll(Element e, String appPkg, String libPkg) {
    NamedNodeMap at = e.getAttributes();
    for (int i = 0; i < at.getLength(); i++) {
      Attr a = (Attr) at.item(i);
      // ${applicationId} is expanded in every attribute, but a leading dot is expanded only in
      // android:name.
      String v = a.getValue().replace("${applicationId}", appPkg);
      if (A.equals(a.getNamespaceURI()) && a.getLocalName().equals("name")) v = fix(v, appPkg, libPkg);
      a.setValue(v);
    }
    for (Element c : children(e)) fixAll(c, appPkg, libPkg);
  }

  /**
   * Example: with libPkg "com.lib", ".ui.Foo" becomes "com.lib.ui.Foo" and "Foo" stays as it is; a
   * library without a package attribute gives libPkg "", so ".ui.Foo" stays too.
   */
  static String fix(String v, String appPkg, String libPkg) {
    v = v.replace("${applicationId}", appPkg);
    return v.startsWith(".") ? libPkg + v : v;
  }

  static void strip(Element e) {
    NamedNodeMap at = e.getAttributes();
    // Walks backward because the attribute map is live and each removal shifts the later indexes;
    // the value test also drops the xmlns:tools declaration.
    for (int i = at.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) at.item(i);
      if (TOOLS.equals(a.getNamespaceURI()) || TOOLS.equals(a.getValue())) e.removeAttributeNode(a);
    }
    for (Element c : children(e)) strip(c);
  }

  static Element find(Element parent, String tag, String name) {
    for (Element c : children(parent))
      if (c.getTagName().equals(tag) && name.equals(c.getAttributeNS(A, "name"))) return c;
    return null;
  }

  static Element child(Element parent, String tag) {
    for (Element c : children(parent)) if (c.getTagName().equals(tag)) return c;
    return null;
  }

  static List<Element> children(Element e) {
    List<Element> out = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element) out.add((Element) n);
    return out;
  }
}
