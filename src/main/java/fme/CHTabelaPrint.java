package fme;

/* Print view of a table, showing print_rows rows starting at row_offset */
class CHTabelaPrint extends CHTabela
{	private static final long serialVersionUID = 1L;
	
	public int print_rows; // Number of rows this print shows
	public int row_offset=0; // Offset added to the requested row index
	
	CHTabelaPrint(CHTabela org)
	{	j=org.j;
		width=org.width;
		d=org.d;
		cdx=org.cdx;
		print_rows=org.getRowCount();
	}
	
	public int getRowCount() { return print_rows; };
	
	@Override
	public Object getValueAt(int i,int j)
    {
		i+=row_offset;
		// Negative rows give Boolean false; rows past the data print as empty cells.
		if (i<0) return false;
		if (i>=d.dados.size()) return "";
        return super.getValueAt(i,j);
    }
}
