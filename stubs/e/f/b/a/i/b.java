// Stand-in for Datatransport's retry function type (e.f.b.a.i.b, ImageUtils.sendWithRedirects): the send it repeats.
package e.f.b.a.i;

public interface b<TInput, TResult, TException extends Throwable> {
    TResult a(TInput input);
}
