// Stand-in for Datatransport's retry strategy type (e.f.b.a.j.b0.a, ImageUtils.sendWithRedirects): a parameter it never uses.
package e.f.b.a.j.b0;

public interface a<TInput, TResult> {
}
