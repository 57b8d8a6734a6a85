/*
 * Numeric field that accepts empty text unparsed and rejects negative values, showing an error
 * dialog only when interact is true.
 */
package fme;

import javax.swing.JOptionPane;

class   CFType_Valor0 extends CFType_ValorS0
{
	private static final long serialVersionUID = 1L;

    boolean setText(String _t,boolean interact) 
	{
    	
		if (!_t.equals(""))
		{
			boolean ok=super.setText(_t,interact);
			if (ok && v!=null)
			{
					if (v.doubleValue()<0)
					{
						if(interact)
	                    JOptionPane.showMessageDialog(null,"Valor inválido ("+_t+").\nO valor não pode ser negativo!","Erro",JOptionPane.ERROR_MESSAGE);
	                    return false;
					}
			}
			return ok;	
		}
		return true;
	}

   boolean acceptKey(char c)
   {
       if (Character.isDigit(c)) return true;
       if (c==',') return true;
       if (c=='.') return true;
       // A minus sign can be typed, but a negative result is refused in setText.
       if (c=='-') return true;
       return false;
   }
}
