// Stand-in for ButterKnife 8.2's butterknife.Unbinder.
package butterknife;

public interface Unbinder {
  void unbind();

  Unbinder EMPTY = () -> { };
}
