package cn.cyrenia.yygy1.view;

/**
 * For each pick, onSelectType is called before onSelectName.
 */
public interface ViewOrderType$OnViewOrderSelectListener
{
  public abstract void onSelectType(String type);

  public abstract void onSelectName(String name);
}
